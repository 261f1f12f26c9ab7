/*
 * Routes clicks on the dialog's agree and cancel texts to the ClickProxy given through setClick.
 * setClick raises dirty bit 0x1 and requests a rebind. executeBindings clears the flags under a
 * lock and sets both listeners, reusing one listener object per view. With no proxy set, both
 * listeners are null.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class AgreePrivateDialogBindingImpl extends AgreePrivateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content text is found by id, as slot 3; slots 0 to 2 (root, cancel, agree) are
        // found through their binding tags.
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mClickAgreeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickCancelAndroidViewViewOnClickListener;

    public AgreePrivateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 holds slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AgreePrivateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is agree and slot 1 is cancel; these casts decide which handler each text
        // receives.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and both it and the click bit fall inside the mask
                // 0x3 that executeBindings tests.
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
        // Only id 1, the click variable, is accepted, and any other id returns false.
        if (1 == variableId) {
            setClick((com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property 1 at once, but the views are updated only on the scheduled
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags while holding the lock means a concurrent setClick is not lost;
            // its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy click = mClick;
        OnClickListenerImpl clickAgreeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (click != null) {
                    // setValue returns the listener only for a non-null proxy, and each listener
                    // object is kept and reused across passes.
                    clickAgreeAndroidViewViewOnClickListener = ((mClickAgreeAndroidViewViewOnClickListener == null) ? (mClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickAgreeAndroidViewViewOnClickListener).setValue(click);
                    clickCancelAndroidViewViewOnClickListener = ((mClickCancelAndroidViewViewOnClickListener == null) ? (mClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickCancelAndroidViewViewOnClickListener).setValue(click);
                }
        }
        // Runs on any dirty bit. When click is null, both views get null listeners, so
        // setClick(null) detaches agree and cancel.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAgree.setOnClickListener(clickAgreeAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(clickCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy value) {
            this.value = value;
            // The null return lets a null proxy clear the view's listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls agree on the proxy stored at the latest bind.
            this.value.agree(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.splash.AgreePrivateDialog.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL ;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
