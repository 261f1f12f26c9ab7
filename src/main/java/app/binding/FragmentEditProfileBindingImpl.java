/*
 * Connects the edit-profile views to a single ProfileClickHandlers variable. The constructor
 * locates fifteen views: six through binding tags and nine through the id table. It then schedules
 * a full pass. setClick records flag 0x1 and requests a rebind. On that flag or on the
 * full-invalidation flag 0x2, executeBindings builds or reuses one listener per clickable view and
 * installs the listeners on the avatar, sex, country and both titlebar views; each listener
 * forwards the click to one handler method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.edit.EditProfileFragment;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 6 to 14 come from view ids; slots 0 to 5 are filled from binding tags, which is
		// why mapBindings is sized 15 to cover both ranges.
		sViewsWithIds.put(R.id.fl_titlebar, 6);
		sViewsWithIds.put(R.id.iv_change_avatar, 7);
		sViewsWithIds.put(R.id.tv_nickname_title, 8);
		sViewsWithIds.put(R.id.et_nickname, 9);
		sViewsWithIds.put(R.id.tv_sex_title, 10);
		sViewsWithIds.put(R.id.tv_country_title, 11);
		sViewsWithIds.put(R.id.tv_introduction_title, 12);
		sViewsWithIds.put(R.id.et_introduction, 13);
		sViewsWithIds.put(R.id.tv_limit, 14);
	}
	// views
	@NonNull
	public final FrameLayout flRoot;
	// click listeners, created on first binding and reused
	public SexClickListener mSexListener;
	public TitlebarLeftClickListener mTitlebarLeftListener;
	public CountryClickListener mCountryListener;
	public TitlebarRightClickListener mTitlebarRightListener;
	public AvatarClickListener mAvatarListener;

	public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	public FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the base constructor, not slot order: slot 1 is the left titlebar
		// icon, 2 the right titlebar text, 3 the avatar, 4 sex and 5 country.
		super(bindingComponent, root, 0
				, (android.widget.EditText) bindings[13]
				, (android.widget.EditText) bindings[9]
				, (android.widget.FrameLayout) bindings[6]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.TextView) bindings[7]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[2]
				);
		// Clears the lookup tags on the six tag-mapped views so they are not left on the views
		// after mapping.
		this.ivAvatar.setTag(null);
		this.ivTitlebarLeft.setTag(null);
		this.flRoot = (android.widget.FrameLayout) bindings[0];
		this.flRoot.setTag(null);
		this.tvCountry.setTag(null);
		this.tvSex.setTag(null);
		this.tvTitlebarRight.setTag(null);
		setRootTag(root);
		// Replaces the all-ones field initializer with flag 0x2, so the first pass treats every
		// binding as changed.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction and after any setter until executeBindings clears the mask.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 5 is the binding id of the "click" variable
		if (5 == variableId) {
			setClick((com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers) variable);
		}
		else {
			// Any other id is refused with false, telling the caller the variable does not belong
			// to this layout.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClick(@Nullable com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers Click) {
		// Writes the base-class field before flagging, so the pass triggered below reads the new
		// handler.
		super.click = Click;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Property id 5 is the same id setVariable routes here, so observers of the click property
		// are notified.
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked (the local field count is 0), so no field change ever
		// triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the same lock setClick uses, so a handler set during this
			// pass leaves a fresh bit and causes another pass instead of being lost.
			mDirtyFlags = 0;
		}
		EditProfileFragment.ProfileClickHandlers click = this.click;
		android.view.View.OnClickListener clickTvSexAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener clickIvAvatarAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener clickTvCountryAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener clickTvTitlebarRightAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener clickIvTitlebarLeftAndroidViewViewOnClickListener = null;

		// Either flag 0x1 (click changed) or 0x2 (full invalidation) rebuilds the listeners; with
		// a null click all five stay null.
		if ((dirtyFlags & 0x3L) != 0) {



				// Each listener is created on first use and then reused, with setValue pointing it
				// at the current handler; setValue returns the listener itself because the handler
				// is non-null here.
				if (click != null) {
					// read click::onSexClick
					clickTvSexAndroidViewViewOnClickListener = (((mSexListener == null) ? (mSexListener = new SexClickListener()) : mSexListener).setValue(click));
					// read click::onAvatarClick
					clickIvAvatarAndroidViewViewOnClickListener = (((mAvatarListener == null) ? (mAvatarListener = new AvatarClickListener()) : mAvatarListener).setValue(click));
					// read click::onCountryClick
					clickTvCountryAndroidViewViewOnClickListener = (((mCountryListener == null) ? (mCountryListener = new CountryClickListener()) : mCountryListener).setValue(click));
					// read click::onSaveClick
					clickTvTitlebarRightAndroidViewViewOnClickListener = (((mTitlebarRightListener == null) ? (mTitlebarRightListener = new TitlebarRightClickListener()) : mTitlebarRightListener).setValue(click));
					// read click::onBackClick
					clickIvTitlebarLeftAndroidViewViewOnClickListener = (((mTitlebarLeftListener == null) ? (mTitlebarLeftListener = new TitlebarLeftClickListener()) : mTitlebarLeftListener).setValue(click));
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Installing null removes a listener from an earlier pass, so setting click to null
			// detaches all five views.
			this.ivAvatar.setOnClickListener(clickIvAvatarAndroidViewViewOnClickListener);
			this.ivTitlebarLeft.setOnClickListener(clickIvTitlebarLeftAndroidViewViewOnClickListener);
			this.tvCountry.setOnClickListener(clickTvCountryAndroidViewViewOnClickListener);
			this.tvSex.setOnClickListener(clickTvSexAndroidViewViewOnClickListener);
			this.tvTitlebarRight.setOnClickListener(clickTvTitlebarRightAndroidViewViewOnClickListener);
		}
	}
	// Listener Stub Implementations
	public static class SexClickListener implements android.view.View.OnClickListener{
		/**
		 * Handler this listener forwards to; onClick calls its onSexClick with the clicked view.
		 */
		public com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value;
		public SexClickListener setValue(com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value) {
			this.value = value;
			// Returns null for a null handler, so the caller installs no listener instead of one
			// bound to nothing.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onSexClick(arg0);
		}
	}
	/**
	 * Forwards clicks on the left titlebar icon to onBackClick.
	 */
	public static class TitlebarLeftClickListener implements android.view.View.OnClickListener{
		public com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value;
		public TitlebarLeftClickListener setValue(com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onBackClick(arg0);
		}
	}
	/**
	 * Forwards clicks on the country text to onCountryClick.
	 */
	public static class CountryClickListener implements android.view.View.OnClickListener{
		public com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value;
		public CountryClickListener setValue(com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onCountryClick(arg0);
		}
	}
	/**
	 * Forwards clicks on the right titlebar text to onSaveClick.
	 */
	public static class TitlebarRightClickListener implements android.view.View.OnClickListener{
		public com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value;
		public TitlebarRightClickListener setValue(com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onSaveClick(arg0);
		}
	}
	/**
	 * Forwards avatar clicks to onAvatarClick.
	 */
	public static class AvatarClickListener implements android.view.View.OnClickListener{
		public com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value;
		public AvatarClickListener setValue(com.dorratec.remote.set.edit.EditProfileFragment.ProfileClickHandlers value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
				this.value.onAvatarClick(arg0);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
