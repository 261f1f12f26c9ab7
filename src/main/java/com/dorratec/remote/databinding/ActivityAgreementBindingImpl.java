/*
 * Connects the agreement screen's back icon, agree text and reject text to the ClickProxy given
 * through setClick. Setting the proxy raises a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under a lock, reuses one listener object per view, and installs
 * or clears all three listeners together. Until a proxy is set, all three views hold null
 * listeners.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array; slots 0 to 3 (root, back icon, reject, agree) are found through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.web, 5);
        sViewsWithIds.put(R.id.guideline_vertical, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickClickRejectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickClickAgreeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;

    public ActivityAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 through 6, and 6 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout: slot 3 is agree and slot 2 is reject. Swapping
        // these casts would wire each text to the other's handler.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.dorratec.remote.splash.terms.ScrollWebView) bindings[5]
            );
        // Resets the tags that were used to locate these views, which leaves the tag property free
        // for other uses.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvReject.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so that the first executeBindings pass sets all three
        // listeners, to null if no proxy has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind. executeBindings tests the mask 0x3, so either
                // this bit or the click bit (0x1) updates the listeners.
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
        // Id 1 is the click variable; any other id returns false to show that this layout has no
        // such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and then schedules the rebind, so the views change
        // later and not during this call.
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
            // Copies the flags and clears them under the same lock, so a setClick that arrives
            // during this pass sets a fresh bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy click = mClick;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickClickAgreeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl clickClickRejectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (click != null) {
                    // Each listener object is created once and then reused; setValue stores the
                    // current proxy in it and returns the listener.
                    clickClickRejectAndroidViewViewOnClickListener = ((mClickClickRejectAndroidViewViewOnClickListener == null) ? (mClickClickRejectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickClickRejectAndroidViewViewOnClickListener).setValue(click);
                    clickClickAgreeAndroidViewViewOnClickListener = ((mClickClickAgreeAndroidViewViewOnClickListener == null) ? (mClickClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickClickAgreeAndroidViewViewOnClickListener).setValue(click);
                    clickGoBackAndroidViewViewOnClickListener = ((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click);
                }
        }
        // If click is null, the three locals stay null and the listeners are removed. Example:
        // setClick(null) after a proxy was set raises bit 0x1, and on the next pass all three
        // views lose their handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.tvAgree.setOnClickListener(clickClickAgreeAndroidViewViewOnClickListener);
            this.tvReject.setOnClickListener(clickClickRejectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view forwards to whichever proxy was stored at the most recent bind.
            this.value.clickReject(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAgree(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.remote.splash.terms.AgreementActivity.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL ;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
