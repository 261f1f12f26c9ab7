/*
 * Locates the views of a list screen and hands them to the BaseListFragBinding constructor. Five
 * views come through the view-id table and two through binding tags. There are no variables. Each
 * pass scheduled by invalidateAll, including the one from the constructor, gives the StatusView
 * its error and empty images, after which executeBindings clears the mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.accountui.widget.StatusView;
import com.dorratec.remote.R;

public class TitleListBindingImpl extends BaseListFragBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Maps each view id to its slot; slots 0 and 1 are left for the tagged views, so seven
		// slots are needed in total.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.fl_titlebar, 2);
		sViewsWithIds.put(R.id.iv_titlebar_left, 3);
		sViewsWithIds.put(R.id.tv_titlebar_center, 4);
		sViewsWithIds.put(R.id.srl_list, 5);
		sViewsWithIds.put(R.id.rv_list, 6);
	}
	public TitleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	public TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the parent constructor's parameters: slot 0 is the LinearLayout
		// container and slot 1 the StatusView.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[2]
				, (ImageView) bindings[3]
				, (LinearLayout) bindings[0]
				, (RecyclerView) bindings[6]
				, (SwipeRefreshLayout) bindings[5]
				, (StatusView) bindings[1]
				, (TextView) bindings[4]
				);
		// Clears the lookup tags on the two tag-mapped views; setRootTag then marks the root with
		// this binding.
		this.listContainer.setTag(null);
		this.statusView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Flag 0x1 is the only flag, so only a full invalidation triggers the image pass.
				mDirtyFlags = 0x1L;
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
		return variableSet;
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
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// Both images come from the same drawable resource, loaded through AppCompatResources
			// with the StatusView's own context.
			this.statusView.setErrorImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(statusView.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
			this.statusView.setEmptyImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(statusView.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
