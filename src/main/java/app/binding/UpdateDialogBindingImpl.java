/*
 * Keeps the update dialog's views in step with its two variables. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and updates only the views whose inputs changed. A new version or a full invalidation
 * refreshes the texts and the cancel/divider visibility; a new handler or a full invalidation
 * reinstalls the button listeners. The listener objects are created once and reused, pointing at
 * the latest handler through setValue.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.update.UpdateDialog;

public class UpdateDialogBindingImpl extends UpdateDialogBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final LinearLayout root;
	/**
	 * tvVersion, tvNotice and root have no base-class field, so the constructor reads them itself
	 * from slots 1, 2 and 0.
	 */
	@NonNull
	public final TextView tvVersion;
	@NonNull
	public final TextView tvNotice;
	// click listeners, created on first binding and reused
	public ConfirmClickListener mConfirmListener;
	public CancelClickListener mCancelListener;

	public UpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The id table is null, so all six slots come from binding tags: 0 root, 1 tvVersion, 2
		// tvNotice, 3 cancel button, 4 divider, 5 confirm button.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[3]
				, (android.widget.Button) bindings[5]
				, (android.view.View) bindings[4]
				);
		this.btUpdateCancel.setTag(null);
		this.btUpdateConfirm.setTag(null);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.tvVersion = (android.widget.TextView) bindings[1];
		this.tvVersion.setTag(null);
		this.tvNotice = (android.widget.TextView) bindings[2];
		this.tvNotice.setTag(null);
		this.updateViewDivider.setTag(null);
		// Here root is the constructor's View parameter, which shadows the LinearLayout field, so
		// the root tag goes on the view that was passed in.
		setRootTag(root);
		// Sets flag 0x4, which lies in both the 0x5 and 0x6 masks, so the first pass fills texts,
		// visibility and listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// binding ids: 31 is the "version" variable, 5 the "click" variable
		if (31 == variableId) {
			setVersionInfo((com.dorratec.remote.data.api.entity.VersionInfo) variable);
		}
		else if (5 == variableId) {
			setHandler((com.dorratec.remote.update.UpdateDialog.UpdateClickHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandler(@Nullable com.dorratec.remote.update.UpdateDialog.UpdateClickHandler Click) {
		// Stores into the base-class field before flagging, so the rebind that follows reads the
		// new handler; notifyPropertyChanged uses the same id 5 that setVariable routes here.
		super.handler = Click;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	public void setVersionInfo(@Nullable com.dorratec.remote.data.api.entity.VersionInfo Version) {
		// Only flag 0x1 is set, so the next pass redoes texts and visibility but leaves the
		// listeners alone.
		super.versionInfo = Version;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Taking and clearing the mask in one locked step means a setter running during the
			// pass leaves a fresh bit and causes another pass instead of being lost.
			mDirtyFlags = 0;
		}
		VersionInfo versionInfo = this.versionInfo;
		UpdateDialog.UpdateClickHandler handler = this.handler;
		java.lang.String tvVersionTextAndroidStringFmtVersionVGetVersionVersionUpdate_title = null;
		android.view.View.OnClickListener clickBtUpdateCancelAndroidViewViewOnClickListener = null;
		int tvVersionAndroidViewViewINVISIBLETvVersionAndroidViewViewVISIBLE = 0;
		java.lang.String tvVersionAndroidStringVersionV = null;
		boolean versionInfoIsForceUpdate = false;
		java.lang.String versionInfoGetVersion = null;
		java.lang.String versionInfoNoticeLine = null;
		java.lang.String updateTitle = null;
		android.view.View.OnClickListener clickBtUpdateConfirmAndroidViewViewOnClickListener = null;

		// Bit 0x1 (versionInfo) or 0x4 (full invalidation) selects this block; with versionInfo
		// null the force flag stays false, so the cancel button and divider are shown.
		if ((dirtyFlags & 0x5L) != 0) {

					if (versionInfo != null) {
						// read versionInfo.isForceUpdate()
						versionInfoIsForceUpdate = versionInfo.isForceUpdate();
						// read versionInfo.getVersion()
						versionInfoGetVersion = versionInfo.getVersion();
					}
				if((dirtyFlags & 0x5L) != 0) {
					if(versionInfoIsForceUpdate) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}


					// read tvVersion.getResources().getString(R.string.version_v)
					tvVersionAndroidStringVersionV = tvVersion.getResources().getString(R.string.version_v);
					// read FragmentResources.getString(root.getContext(), R.string.update_title)
					updateTitle = app.fragment.FragmentResources.getString(getRoot().getContext(), R.string.update_title);
					if (versionInfo != null) {
						// read versionInfo.getNoticeLine()
						versionInfoNoticeLine = versionInfo.getNoticeLine();
					}
					// read (tvVersion.getResources().getString(R.string.version_v) + versionInfo.getVersion()) together with the update title
					tvVersionTextAndroidStringFmtVersionVGetVersionVersionUpdate_title = (tvVersionAndroidStringVersionV + versionInfoGetVersion + updateTitle);
					// read versionInfo.isForceUpdate() ? View.GONE : View.VISIBLE
					tvVersionAndroidViewViewINVISIBLETvVersionAndroidViewViewVISIBLE = ((versionInfoIsForceUpdate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}

		// Bit 0x2 (handler) or 0x4 selects the listener block; a null handler leaves both
		// listeners null.
		if ((dirtyFlags & 0x6L) != 0) {



				if (handler != null) {
					// read handler::onCloseClick
					clickBtUpdateCancelAndroidViewViewOnClickListener = (((mCancelListener == null) ? (mCancelListener = new CancelClickListener()) : mCancelListener).setValue(handler));
					// read handler::onUpdateClick
					clickBtUpdateConfirmAndroidViewViewOnClickListener = (((mConfirmListener == null) ? (mConfirmListener = new ConfirmClickListener()) : mConfirmListener).setValue(handler));
				}
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// Passing null clears any listener from an earlier pass, so with no handler the
			// buttons do nothing on click.
			this.btUpdateCancel.setOnClickListener(clickBtUpdateCancelAndroidViewViewOnClickListener);
			this.btUpdateConfirm.setOnClickListener(clickBtUpdateConfirmAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// One computed visibility drives both the cancel button and the divider, so they are
			// shown or hidden together.
			this.btUpdateCancel.setVisibility(tvVersionAndroidViewViewINVISIBLETvVersionAndroidViewViewVISIBLE);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, tvVersionTextAndroidStringFmtVersionVGetVersionVersionUpdate_title);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, versionInfoNoticeLine);
			this.updateViewDivider.setVisibility(tvVersionAndroidViewViewINVISIBLETvVersionAndroidViewViewVISIBLE);
		}
	}
	// Listener Stub Implementations
	public static class ConfirmClickListener implements android.view.View.OnClickListener{
		/**
		 * Handler from the last setValue; onClick calls its onUpdateClick with the clicked button.
		 */
		public com.dorratec.remote.update.UpdateDialog.UpdateClickHandler value;
		public ConfirmClickListener setValue(com.dorratec.remote.update.UpdateDialog.UpdateClickHandler value) {
			this.value = value;
			// Returning null for a null handler means the button gets no listener rather than one
			// bound to nothing.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onUpdateClick(arg0);
		}
	}
	/**
	 * Forwards cancel-button clicks to onCloseClick; like the confirm listener, it is reused
	 * across passes and only its value is replaced.
	 */
	public static class CancelClickListener implements android.view.View.OnClickListener{
		public com.dorratec.remote.update.UpdateDialog.UpdateClickHandler value;
		public CancelClickListener setValue(com.dorratec.remote.update.UpdateDialog.UpdateClickHandler value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onCloseClick(arg0);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): versionInfo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): versionInfo.isForceUpdate() is false
        flag 4 (0x10L): versionInfo.isForceUpdate() is true
    flag mapping end*/
}
