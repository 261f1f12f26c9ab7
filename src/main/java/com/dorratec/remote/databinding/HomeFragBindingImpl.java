/*
 * Links the home layout to a HomeFragment.ClickProxy handler. setClick stores the handler and sets
 * dirty bit 0x1. The rebind it schedules clears the flags under the lock and attaches two reused
 * listeners: one sends user-image clicks to openAccount, the other sends clicks on the unnamed
 * text view to openScan. A null handler detaches both.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeFragBindingImpl extends HomeFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id, so every slot passed to mapBindings is filled from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl mClickOpenScanAndroidViewViewOnClickListener;
    @Nullable
    private com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl1 mClickOpenAccountAndroidViewViewOnClickListener;

    public HomeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, ivUser at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Each binding tag was needed only to find its view during mapping, so it is cleared after
        // capture.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set, replacing the all-ones starting value;
                // the 0x3 mask in executeBindings still accepts it.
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
        if (1 == variableId) {
            // Only id 1 is accepted; any other id returns false and leaves the binding untouched.
            setClick((com.dorratec.remote.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a pending change cannot
            // be cleared unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases and a local field count of 0, no field change ever marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a concurrent setClick
            // marks itself again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.HomeFragment.ClickProxy Click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {

            com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl clickOpenScanAndroidViewViewOnClickListener = null;
            if (Click != null) {
                // The listener object is created on first use, then kept and re-pointed at the
                // current handler on every later rebind.
                clickOpenScanAndroidViewViewOnClickListener = (((mClickOpenScanAndroidViewViewOnClickListener == null) ? (mClickOpenScanAndroidViewViewOnClickListener = new com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl()) : mClickOpenScanAndroidViewViewOnClickListener).setValue(Click));
            }
                com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl1 clickOpenAccountAndroidViewViewOnClickListener = null;
                if (Click != null) {
                    clickOpenAccountAndroidViewViewOnClickListener = (((mClickOpenAccountAndroidViewViewOnClickListener == null) ? (mClickOpenAccountAndroidViewViewOnClickListener = new com.dorratec.remote.databinding.HomeFragBindingImpl.OnClickListenerImpl1()) : mClickOpenAccountAndroidViewViewOnClickListener).setValue(Click));
                }
            // The pairing is crossed: the image opens the account and the text view opens the
            // scan. With a null handler both calls receive null and lose any earlier listener.
            this.ivUser.setOnClickListener(clickOpenAccountAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickOpenScanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.HomeFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.HomeFragment.ClickProxy value) {
            this.value = value;
            // A null handler yields null, which clears the view's listener when passed straight
            // through.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openScan(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.HomeFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.HomeFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAccount(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
