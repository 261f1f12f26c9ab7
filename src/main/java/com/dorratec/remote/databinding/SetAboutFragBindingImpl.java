/*
 * Binds the about screen: six views get click listeners that forward to methods of a click proxy,
 * and a view model reference is only stored. setClick stores the proxy, sets bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the dirty bits under the lock; when bit 0x1 or
 * the full-rebind bit 0x4 is set, it attaches or clears all six listeners together. One listener
 * object per action is created on first need and reused on later passes, each holding the current
 * proxy.
 */
package com.dorratec.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class SetAboutFragBindingImpl extends SetAboutFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and app info views are mapped by id to slots 7 to 9 of the ten-slot array that
        // mapBindings fills; the constructor casts slots 0 to 6 to the root and the clickable
        // views.
        sViewsWithIds.put(R.id.tv_title_center, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.tv_app_version, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mClickGoServersAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoUserAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickGoPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickGoUpdateAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mClickGoEvaluateAppAndroidViewViewOnClickListener;

    public SetAboutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SetAboutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps slot 1 as ivTitleLeft, and slots 8, 9 and 7 as the app name, app
        // version and center title views, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.ivTitleLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // With bit 0x4 set by invalidateAll, the first pass runs the listener block and passes
        // null listeners if no proxy has been given yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value; 0x4 alone matches the 0x5
                // mask, so a full rebind redoes every listener.
                mDirtyFlags = 0x4L;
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
        // Id 1 picks the proxy and id 25 the view model; only id 1 matches a notifyPropertyChanged
        // call in this class, and any other id returns false.
        if (1 == variableId) {
            setClick((com.dorratec.remote.set.SetAboutFragment.ClickProxy) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.dorratec.remote.set.SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.set.SetAboutFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is what the 0x5 mask in executeBindings tests, so a new proxy, including
            // null, reattaches or clears all six listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorratec.remote.set.SetViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            // Taking and clearing the bits together under the lock means a setClick made during
            // this pass sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.SetAboutFragment.ClickProxy click = mClick;
        OnClickListenerImpl clickGoServersAndroidViewViewOnClick = null;
        OnClickListenerImpl1 clickGoUserAgreementAndroidViewViewOnClick = null;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClick = null;
        OnClickListenerImpl3 clickGoPrivacyAndroidViewViewOnClick = null;
        OnClickListenerImpl4 clickGoUpdateAndroidViewViewOnClick = null;
        OnClickListenerImpl5 clickGoEvaluateAppAndroidViewViewOnClick = null;

        // Mask 0x5 is a proxy change (0x1) or a full rebind (0x4); for example, flags 0x1 give 0x1
        // & 0x5 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null proxy, all six locals stay null, so the block below passes null to
                // every setOnClickListener and removes the listeners.
                if (click != null) {
                    // read click::goServers
                    clickGoServersAndroidViewViewOnClick = (((mClickGoServersAndroidViewViewOnClickListener == null) ? (mClickGoServersAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoServersAndroidViewViewOnClickListener).setValue(click));
                    // read click::goUserAgreement
                    clickGoUserAgreementAndroidViewViewOnClick = (((mClickGoUserAgreementAndroidViewViewOnClickListener == null) ? (mClickGoUserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoUserAgreementAndroidViewViewOnClickListener).setValue(click));
                    // read click::goBack
                    clickGoBackAndroidViewViewOnClick = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                    // read click::goPrivacy
                    clickGoPrivacyAndroidViewViewOnClick = (((mClickGoPrivacyAndroidViewViewOnClickListener == null) ? (mClickGoPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickGoPrivacyAndroidViewViewOnClickListener).setValue(click));
                    // read click::goUpdate
                    clickGoUpdateAndroidViewViewOnClick = (((mClickGoUpdateAndroidViewViewOnClickListener == null) ? (mClickGoUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mClickGoUpdateAndroidViewViewOnClickListener).setValue(click));
                    // read click::goEvaluateApp
                    clickGoEvaluateAppAndroidViewViewOnClick = (((mClickGoEvaluateAppAndroidViewViewOnClickListener == null) ? (mClickGoEvaluateAppAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mClickGoEvaluateAppAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Views map to proxy methods as follows: title-left image to goBack, slot 2 to
            // goUpdate, slot 3 to goEvaluateApp, slot 4 to goUserAgreement, slot 5 to goPrivacy
            // and slot 6 to goServers.
            this.ivTitleLeft.setOnClickListener(clickGoBackAndroidViewViewOnClick);
            this.mboundView2.setOnClickListener(clickGoUpdateAndroidViewViewOnClick);
            this.mboundView3.setOnClickListener(clickGoEvaluateAppAndroidViewViewOnClick);
            this.mboundView4.setOnClickListener(clickGoUserAgreementAndroidViewViewOnClick);
            this.mboundView5.setOnClickListener(clickGoPrivacyAndroidViewViewOnClick);
            this.mboundView6.setOnClickListener(clickGoServersAndroidViewViewOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the proxy the listener forwards to; it is replaced on every rebind, while the
         * listener object itself is reused.
         */
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        /**
         * Returning null for a null proxy makes the caller attach no listener, rather than one
         * that would call through a null field.
         */
        public OnClickListenerImpl setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A view gets this listener only after setValue returned it for a non-null proxy, so
            // value is set whenever a click reaches here.
            this.value.goServers(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl: lazily created, reused, and attached only for a
     * non-null proxy; clicks go to goUserAgreement.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goUserAgreement(arg0); 
        }
    }
    /**
     * Same reuse pattern; clicks on the title-left image go to goBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBack(arg0); 
        }
    }
    /**
     * Same reuse pattern; clicks go to goPrivacy.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        public OnClickListenerImpl3 setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goPrivacy(arg0); 
        }
    }
    /**
     * Same reuse pattern; clicks go to goUpdate.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        public OnClickListenerImpl4 setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goUpdate(arg0); 
        }
    }
    /**
     * Same reuse pattern; clicks go to goEvaluateApp.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetAboutFragment.ClickProxy value;
        public OnClickListenerImpl5 setValue(com.dorratec.remote.set.SetAboutFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goEvaluateApp(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: click
        0x2L: viewModel
        0x4L: full rebind
    */
}
