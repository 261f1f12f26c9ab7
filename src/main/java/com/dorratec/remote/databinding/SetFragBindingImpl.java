/*
 * Keeps a settings screen in step with a SetViewModel and a SetFragment.ClickProxy, tracking what
 * changed in a bitmask of dirty flags. The setters and the LiveData change callbacks only set bits
 * and request a rebind. executeBindings later takes a snapshot of the mask and clears it under the
 * object lock. It then re-reads only the values whose bits are set and pushes them into the
 * checkbox, the cache-size text and the click listeners. Clicks go through eight reusable listener
 * stubs, each forwarding the clicked view to one ClickProxy method; the meaning of each bit is
 * given in the flag mapping comment at the end of the class.
 */
package com.dorratec.remote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.BR;
import com.dorratec.remote.R;

/**
 * Concrete binding whose executeBindings fills the view fields declared in SetFragBinding plus the
 * id-less views it keeps privately below.
 */
public class SetFragBindingImpl extends SetFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are handled by this binding, so mapBindings receives null here.
        sIncludes = null;
        // Views that have ids but no expressions are located by id and stored at slots 14, 15 and
        // 16 of the bindings array, after the thirteen bound views at slots 1 to 13 and the root
        // at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sex, 14);
        sViewsWithIds.put(R.id.ll_des, 15);
        sViewsWithIds.put(R.id.ll_set, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number suffix is the view's slot in the bindings array, so mboundView11 is taken from
     * bindings[11] in the constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mClickGoResetPassAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on first use in executeBindings, and is then
     * reused, with only its ClickProxy replaced on later rebinds.
     */
    private OnClickListenerImpl1 mClickGoBindAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mClickGoFeedBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mClickGoEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mClickGoCacheDetailAndroidViewViewOnClickListener;

    public SetFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 17 slots (indexes 0 to 16), which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SetFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two LiveData registrations at ids
        // 0 and 1 in executeBindings; the casts must follow the parameter order of the
        // SetFragBinding constructor.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each captured view's tag is reset to null once the view is held in a field.
        this.cbServiceTermsUpdate.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivTitlebarLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCountry.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set, but invalidateAll overwrites it with
        // 0x10 before the first pass. 0x10 falls inside every mask that executeBindings tests
        // (0x1b, 0x19, 0x1a, 0x14), so the first pass refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here: bit 4 alone makes every block in
                // executeBindings run, so the bits it drops would be redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still needs updating; the read is locked because setters
            // and change callbacks write the mask under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 22 are the same ids that setClick and setSetVM pass to notifyPropertyChanged.
        // A variable of the wrong type makes the cast throw, and any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setClick((com.dorratec.remote.set.SetFragment.ClickProxy) variable);
        }
        else if (22 == variableId) {
            setSetVM((com.dorratec.remote.set.SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.set.SetFragment.ClickProxy Click) {
        // Bit 0x4 lies only inside the listener mask 0x14, so a new ClickProxy rebuilds the click
        // listeners without re-reading the view model.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSetVM(@Nullable com.dorratec.remote.set.SetViewModel SetVM) {
        // Bit 0x8 lies inside 0x19 and 0x1a, so a new view model re-reads and re-registers both
        // LiveData objects; the listeners are left as they were.
        this.mSetVM = SetVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for serviceTermsUpdate
        // and 1 for cacheSize. Returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSetVMServiceTermsUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSetVMCacheSize((androidx.lifecycle.MutableLiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetVMServiceTermsUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SetVMServiceTermsUpdate, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other fieldId leaves the mask untouched
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetVMCacheSize(androidx.lifecycle.MutableLiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>> SetVMCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean serviceTermsUpdateGetValue = false;
        java.lang.String cacheSizeSecond = null;
        androidx.core.util.Pair<java.lang.Long, java.lang.String> cacheSizeValue = null;
        com.dorratec.remote.set.SetFragment.ClickProxy click = mClick;
        com.dorratec.remote.set.SetViewModel setVM = mSetVM;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> setVMServiceTermsUpdate = null;
        androidx.lifecycle.MutableLiveData<androidx.core.util.Pair<java.lang.Long, java.lang.String>> setVMCacheSize = null;
        OnClickListenerImpl clickGoResetPassListener = null;
        OnClickListenerImpl1 clickGoBindListener = null;
        OnClickListenerImpl2 clickGoAboutListener = null;
        OnClickListenerImpl3 clickLogoutListener = null;
        OnClickListenerImpl4 clickGoBackListener = null;
        OnClickListenerImpl5 clickGoFeedBackListener = null;
        OnClickListenerImpl6 clickGoEditListener = null;
        OnClickListenerImpl7 clickGoCacheDetailListener = null;

        // 0x1b covers bits 0, 1, 3 and 4, which are every flag that touches the view model; a
        // change only to click (0x4) skips the whole block.
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x19 covers bits 0, 3 and 4. For example, if only cacheSize changed (0x2), 0x2 &
                // 0x19 is 0 and the checkbox value is not re-read.
                if ((dirtyFlags & 0x19L) != 0) {
                        // read setVM != null
                        boolean setVMJavaLangObjectNull = false;



                        setVMJavaLangObjectNull = (setVM) != (null);
                        if (setVMJavaLangObjectNull) {


                                // read setVM.serviceTermsUpdate
                                setVMServiceTermsUpdate = setVM.getServiceTermsUpdate();
                        }
                        // When setVM is null this registers null, which releases slot 0, so a
                        // dropped view model's LiveData is no longer observed.
                        updateLiveDataRegistration(0, setVMServiceTermsUpdate);


                        // safeUnbox turns a null Boolean into false, so the checkbox is unchecked
                        // when the view model, the LiveData or its value is missing.
                        if((setVMServiceTermsUpdate) != null) {
                            // read setVM.serviceTermsUpdate.getValue()
                            serviceTermsUpdateGetValue = ViewDataBinding.safeUnbox(setVMServiceTermsUpdate.getValue());
                        }
                }
                // 0x1a covers bits 1, 3 and 4, which are cacheSize changes, a new view model or a
                // full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read setVM != null
                        boolean setVMJavaLangObjectNull_1 = false;



                        setVMJavaLangObjectNull_1 = (setVM) != (null);
                        if (setVMJavaLangObjectNull_1) {


                                // read setVM.cacheSize
                                setVMCacheSize = setVM.cacheSize;
                        }
                        // Slot 1 mirrors slot 0 above; with a null view model it releases the
                        // cacheSize registration.
                        updateLiveDataRegistration(1, setVMCacheSize);


                        if((setVMCacheSize) != null) {
                            // read setVM.cacheSize.getValue()
                            cacheSizeValue = setVMCacheSize.getValue();
                        }

                        // Only the String half of the Pair is shown; the Long half is not used
                        // here. If the Pair is absent, cacheSizeSecond stays null and the text
                        // view receives null.
                        if((cacheSizeValue) != null) {
                            // read setVM.cacheSize.getValue().second
                            cacheSizeSecond = cacheSizeValue.second;
                        }
                }
        }
        // 0x14 covers bits 2 and 4, so listeners are rebuilt only for a new ClickProxy or a full
        // invalidation.
        if ((dirtyFlags & 0x14L) != 0) {


                // With a null click, every listener local stays null, so the setOnClickListener
                // calls further down clear the listeners from all eleven views.
                if (click != null) {
                    // reuse the cached listener stubs and point them at the current click proxy

                    if (mClickGoResetPassAndroidViewViewOnClickListener == null) {
                        mClickGoResetPassAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself here because click is non-null.
                    clickGoResetPassListener = mClickGoResetPassAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoBindAndroidViewViewOnClickListener == null) {
                        mClickGoBindAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    clickGoBindListener = mClickGoBindAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoAboutAndroidViewViewOnClickListener == null) {
                        mClickGoAboutAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    clickGoAboutListener = mClickGoAboutAndroidViewViewOnClickListener.setValue(click);

                    if (mClickLogoutAndroidViewViewOnClickListener == null) {
                        mClickLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    clickLogoutListener = mClickLogoutAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoBackAndroidViewViewOnClickListener == null) {
                        mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    clickGoBackListener = mClickGoBackAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoFeedBackAndroidViewViewOnClickListener == null) {
                        mClickGoFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    clickGoFeedBackListener = mClickGoFeedBackAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoEditAndroidViewViewOnClickListener == null) {
                        mClickGoEditAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    clickGoEditListener = mClickGoEditAndroidViewViewOnClickListener.setValue(click);

                    if (mClickGoCacheDetailAndroidViewViewOnClickListener == null) {
                        mClickGoCacheDetailAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    clickGoCacheDetailListener = mClickGoCacheDetailAndroidViewViewOnClickListener.setValue(click);
                }
        }
        // The same 0x19 test as the read above ensures the checkbox is written only in passes that
        // computed serviceTermsUpdateGetValue.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbServiceTermsUpdate, serviceTermsUpdateGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // ivAvatar, tvCountry, tvDes and tvName share the one goEdit stub. mboundView7 gets no
            // listener; it only shows text.
            this.ivAvatar.setOnClickListener(clickGoEditListener);
            this.ivTitlebarLeft.setOnClickListener(clickGoBackListener);
            this.mboundView11.setOnClickListener(clickGoFeedBackListener);
            this.mboundView12.setOnClickListener(clickGoAboutListener);
            this.mboundView13.setOnClickListener(clickLogoutListener);
            this.mboundView6.setOnClickListener(clickGoCacheDetailListener);
            this.mboundView8.setOnClickListener(clickGoResetPassListener);
            this.mboundView9.setOnClickListener(clickGoBindListener);
            this.tvCountry.setOnClickListener(clickGoEditListener);
            this.tvDes.setOnClickListener(clickGoEditListener);
            this.tvName.setOnClickListener(clickGoEditListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView7 shows the String half of cacheSize and is cleared to null when no value
            // is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cacheSizeSecond);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that onClick forwards to; setValue replaces it on each rebind.
         */
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets executeBindings pass the result straight to
            // setOnClickListener and so detach the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView8 in executeBindings.
            value.goResetPass(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView9.
            value.goBind(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView12.
            value.goAbout(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl3 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView13.
            value.logout(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl4 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivTitlebarLeft.
            value.goBack(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl5 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView11.
            value.goFeedBack(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl6 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to ivAvatar, tvCountry, tvDes and tvName.
            value.goEdit(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.SetFragment.ClickProxy value;
        public OnClickListenerImpl7 setValue(com.dorratec.remote.set.SetFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the FrameLayout mboundView6, so a tap anywhere in that frame, including
            // on the cache-size text inside the layout, reaches goCacheDetail.
            value.goCacheDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setVM.serviceTermsUpdate
        flag 1 (0x2L): setVM.cacheSize
        flag 2 (0x4L): click
        flag 3 (0x8L): setVM
        flag 4 (0x10L): null
    flag mapping end*/
}
