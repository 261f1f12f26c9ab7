/*
 * Binds the connecting dialog's cancel button to a click proxy. The constructor maps a 4-slot view
 * array, creates one click listener and forces a first pass. executeBindings attaches that
 * listener only on full invalidation. A click reaches _internalCallbackOnClick, which calls
 * clickCancel on whatever proxy is set at that moment. The layout observes no fields, so only the
 * proxy setter and invalidateAll mark the dirty mask.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.R;

public class ConnectingDialogBindingImpl extends ConnectingDialogBinding implements com.dorratec.remote.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the tip text and the loading image. Slot 1, the cancel button, and
        // slot 0, the root FrameLayout, are read by the constructor and have their tags cleared.
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ConnectingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot used (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btCancel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dorratec.remote.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 (flag 1, no variable) is the only bit executeBindings tests, so a full
                // invalidation attaches the cancel listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 16 matches the notifyPropertyChanged id in setMClickProxy; other ids return false.
        if (16 == variableId) {
            setMClickProxy((com.dorratec.remote.connect.ConnectingDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMClickProxy(@Nullable com.dorratec.remote.connect.ConnectingDialog.ClickProxy MClickProxy) {
        this.mMClickProxy = MClickProxy;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting a proxy rebinds without
            // touching the button. The click path reads mMClickProxy directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so bits set during the pass carry over to
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorratec.remote.connect.ConnectingDialog.ClickProxy mClickProxy = mMClickProxy;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btCancel.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorratec.remote.connect.ConnectingDialog.ClickProxy mClickProxy = mMClickProxy;
        // mClickProxy != null
        boolean mClickProxyJavaLangObjectNull = false;



        // A null proxy silently drops the cancel click.
        mClickProxyJavaLangObjectNull = (mClickProxy) != (null);
        if (mClickProxyJavaLangObjectNull) {


            mClickProxy.clickCancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mClickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
