/*
 * Binds the me_feedback_frag layout to a FeedbackFragment.ClickProxy and a FeedbackViewModel.
 * Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. ivTitleLeft and view 6 get listeners that forward to goBack and
 * goFeedBackList, view 6 is shown or hidden from showMyFeedbackBtn, and views 2 to 5 get fixed
 * callbacks that reach goFeedBack through _internalCallbackOnClick, each with its own
 * FeedbackSet.Type.
 */
package com.dorratec.remote.databinding;

import android.view.View;

public class MeFeedbackFragBindingImpl extends MeFeedbackFragBinding implements com.dorratec.remote.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views picked out by id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 2 to 6 have no field in the base class. They are reached only through these
     * references, numbered as in the bindings array.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mClickGoFeedBackListAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;

    public MeFeedbackFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots: 0 is the root LinearLayout, 1 is ivTitleLeft, 2 to 6 are the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeFeedbackFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed LiveData slot, id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each view's tag removes the binding marker the layout placed there.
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
        // Stores this binding on the root so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dorratec.remote.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dorratec.remote.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dorratec.remote.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dorratec.remote.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer, so it replaces the all-ones starting flags with just
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is in both masks, 0xa and 0xd, so this single
                // bit makes executeBindings run every block, rebuilding the listeners and the
                // visibility from the current variables.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, invalidateAll or the LiveData observer, means
            // executeBindings has not run since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 maps to click and id 25 to viewModel. Any other id returns false and leaves the binding
     * unchanged. An object of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dorratec.remote.set.help.FeedbackFragment.ClickProxy) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.dorratec.remote.set.help.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies property 1 before asking for a rebind. The listeners change on the
     * next executeBindings, not here.
     */
    public void setClick(com.dorratec.remote.set.help.FeedbackFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls under mask 0xd. The new model's showMyFeedbackBtn is registered for
     * observation only when that block runs.
     */
    public void setViewModel(com.dorratec.remote.set.help.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Only local field 0, the registered showMyFeedbackBtn LiveData, is observed. Returning true
     * tells ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMyFeedbackBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMyFeedbackBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowMyFeedbackBtn, int fieldId) {
        // fieldId 0 stands for a change to the whole value. It sets bit 0x1, so only the
        // visibility block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the lock. A setter that runs during the rest of this
        // method therefore sets fresh bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so every block works from the same pair.
        com.dorratec.remote.set.help.FeedbackFragment.ClickProxy click = mClick;
        com.dorratec.remote.set.help.FeedbackViewModel viewModel = mViewModel;
        int viewModelShowMyFeedbackBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowMyFeedbackBtn = null;
        java.lang.Boolean viewModelShowMyFeedbackBtnGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtn = false;
        OnClickListenerImpl clickGoFeedBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickGoBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0xa covers click (0x2) and full invalidation (0x8). If click is null, both
        // listeners stay null and are cleared from their views below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (click != null) {
                    // read click::goFeedBackList
                    clickGoFeedBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener = (((mClickGoFeedBackListAndroidViewViewOnClickListener == null) ? (mClickGoFeedBackListAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickGoFeedBackListAndroidViewViewOnClickListener).setValue(click));
                    // read click::goBack
                    clickGoBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // Mask 0xd covers showMyFeedbackBtn (0x1), viewModel (0x4) and 0x8. With a null viewModel,
        // a null LiveData is registered in slot 0, replacing any earlier one.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMyFeedbackBtn
                    viewModelShowMyFeedbackBtn = viewModel.showMyFeedbackBtn;
                }
                updateLiveDataRegistration(0, viewModelShowMyFeedbackBtn);

                // safeUnbox turns a null value, or a missing LiveData, into false, so view 6 stays
                // GONE until the LiveData holds true.
                if (viewModelShowMyFeedbackBtn != null) {
                    // read viewModel.showMyFeedbackBtn.getValue()
                    viewModelShowMyFeedbackBtnGetValue = viewModelShowMyFeedbackBtn.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMyFeedbackBtn.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMyFeedbackBtnGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMyFeedbackBtn.getValue()) ? View.VISIBLE : View.GONE
            viewModelShowMyFeedbackBtnViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowMyFeedbackBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setValue returns null for a null proxy, so passing it here removes any earlier
            // listener.
            this.ivTitleLeft.setOnClickListener(clickGoBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(clickGoFeedBackandroidViewViewOnClickListenerAndroidViewViewOnClickListener);
        }
        // The four fixed callbacks never change, so they are installed only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, when showMyFeedbackBtn posts true, bit 0x1 is set. Since 0x1 & 0xd is
            // non-zero but 0x1 & 0xa is zero, only the LiveData read and this line run, and view 6
            // becomes VISIBLE.
            this.mboundView6.setVisibility(viewModelShowMyFeedbackBtnViewVISIBLEViewGONE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to feedback types: 1 to FIRMWARE, 2 to SOFTWARE, 3 to ADVICE and 4 to
        // OTHER.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // click
                com.dorratec.remote.set.help.FeedbackFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFeedBack(callbackArg_0, com.dorratec.remote.set.help.data.FeedbackSet.Type.ADVICE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.dorratec.remote.set.help.FeedbackFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFeedBack(callbackArg_0, com.dorratec.remote.set.help.data.FeedbackSet.Type.OTHER);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.dorratec.remote.set.help.FeedbackFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFeedBack(callbackArg_0, com.dorratec.remote.set.help.data.FeedbackSet.Type.FIRMWARE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.dorratec.remote.set.help.FeedbackFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFeedBack(callbackArg_0, com.dorratec.remote.set.help.data.FeedbackSet.Type.SOFTWARE);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Kept once per binding and repointed by setValue on each rebind that touches click.
         */
        private com.dorratec.remote.set.help.FeedbackFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.remote.set.help.FeedbackFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy means no listener goes on the view, so onClick is
            // never reached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the proxy captured at the last rebind, not the current mClick.
            this.value.goFeedBackList(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards to goBack for ivTitleLeft.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.remote.set.help.FeedbackFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.remote.set.help.FeedbackFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMyFeedbackBtn
        flag 1 (0x2L): click
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): showMyFeedbackBtn hidden
        flag 5 (0x20L): showMyFeedbackBtn visible
    flag mapping end*/
}
