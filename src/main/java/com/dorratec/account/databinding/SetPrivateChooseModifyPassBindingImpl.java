/*
 * Wires three taps on the choose-modify-password screen, the back button and two text options, to
 * goBack, goByPhone and goByEmail on the ChooseModifyPassFragment.ClickProxy. setClick marks a
 * dirty bit and requests a rebind. executeBindings then places the proxy into three reusable
 * listener objects, one per method, and installs them on the views. No observable fields are used,
 * so proxy changes and the initial full refresh are the only triggers.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.account.BR;
import com.dorratec.account.R;
import com.dorratec.account.set.privacy.ChooseModifyPassFragment;

/**
 * Its only variable is the click proxy, and it holds no observable data.
 */
public class SetPrivateChooseModifyPassBindingImpl extends SetPrivateChooseModifyPassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, and it is placed in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.tv_title_center, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 gets the goByPhone listener and mboundView3 the goByEmail listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;
    /**
     * One reusable listener per proxy method. Each is created on first use, and rebinding only
     * replaces the proxy inside it.
     */
    private OnClickListenerImpl2 mClickGoByEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl mClickGoByPhoneAndroidViewViewOnClickListener;

    public SetPrivateChooseModifyPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots (0 to 4): the root, the back button, the two options and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SetPrivateChooseModifyPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivTitleLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh, and it is included in the 0x3 mask that
                // executeBindings tests.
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
        // Only BR.click is accepted; any other id returns false.
        if (BR.click == variableId) {
            setClick((ChooseModifyPassFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ChooseModifyPassFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 plus a rebind; 0x1 & 0x3 is non-zero, so the three listeners are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setClick made during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickGoByPhoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityKtClickGoBackAndroidViewViewOnClickListener = null;
        com.dorratec.account.set.privacy.ChooseModifyPassFragment.ClickProxy click = mClick;
        android.view.View.OnClickListener clickGoByEmailAndroidViewViewOnClickListener = null;

        // 0x3 covers both the click bit and the full refresh, so either one re-wires all three
        // listeners together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null proxy all three locals stay null, and the three views have their
                // listeners removed.
                if (click != null) {
                    // read click::goByPhone
                    clickGoByPhoneAndroidViewViewOnClickListener = (((mClickGoByPhoneAndroidViewViewOnClickListener == null) ? (mClickGoByPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoByPhoneAndroidViewViewOnClickListener).setValue(click));
                    // read (click)::goBack
                    activityKtClickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                    // read (click)::goByEmail
                    clickGoByEmailAndroidViewViewOnClickListener = (((mClickGoByEmailAndroidViewViewOnClickListener == null) ? (mClickGoByEmailAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoByEmailAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Assigned unconditionally inside the mask, so a null listener replaces any earlier
            // one.
            this.ivTitleLeft.setOnClickListener(activityKtClickGoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickGoByPhoneAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickGoByEmailAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChooseModifyPassFragment.ClickProxy value;
        public OnClickListenerImpl setValue(ChooseModifyPassFragment.ClickProxy value) {
            this.value = value;
            // A null proxy yields a null listener instead of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the view that was clicked, to the proxy set by the last
            // rebind.
            this.value.goByPhone(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ChooseModifyPassFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(ChooseModifyPassFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBack(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ChooseModifyPassFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(ChooseModifyPassFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goByEmail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
