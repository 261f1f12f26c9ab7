/*
 * Holds the list screen's view handles and, on the first binding pass, sets the status view's
 * error and empty images. There are no variables or observed fields, so the dirty flags change
 * only through their all-ones starting value and invalidateAll. After that first pass, later
 * passes do nothing unless invalidateAll is called again.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class BaseListFragBindingImpl extends BaseListFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The title bar, left icon, centre text, refresh layout and list are found by id in slots
        // 2 to 6, and slots 0 (list container) and 1 (status view) are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_titlebar, 2);
        sViewsWithIds.put(R.id.iv_titlebar_left, 3);
        sViewsWithIds.put(R.id.tv_titlebar_center, 4);
        sViewsWithIds.put(R.id.srl_list, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    public BaseListFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaseListFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.dorratec.account.widget.StatusView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two views located by tag need their tags reset; the others were matched by id.
        this.llListContainer.setTag(null);
        this.svStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so setting it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is checked or stored, and the method returns true whatever id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDirtyFlags starts as all ones, so the first pass always passes this test. Both images
        // are loaded from the same drawable through AppCompatResources, using the status view's
        // own context.
        if ((dirtyFlags & 0x1L) != 0) {
            this.svStatus.setErrorImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.svStatus.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
            this.svStatus.setEmptyImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.svStatus.getContext(), R.drawable.pic_emptypage_wuwangluo_white));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL ;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
