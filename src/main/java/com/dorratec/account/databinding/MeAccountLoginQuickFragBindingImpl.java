/*
 * Binds the quick-login fragment layout to an AccountViewModel and a
 * LoginQuickFragment.ClickProxy. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes the flags under the lock and updates just the
 * views whose inputs changed. Three LiveData fields, observed under local ids 0 to 2, drive the
 * commit control's enabled look, the name text and which of two view sets is shown. The click
 * proxy is wrapped in four cached listener objects.
 */
package com.dorratec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.BR;
import com.dorratec.account.R;

/**
 * Dirty bits are 0x1 for the commit-enable LiveData, 0x2 for the name LiveData, 0x4 for the
 * show-second LiveData, 0x8 for a replaced model, 0x10 for a replaced click proxy and 0x20 for a
 * full invalidation. A mask such as 0x29 = 0x1|0x8|0x20 combines the bits one view depends on.
 */
public class MeAccountLoginQuickFragBindingImpl extends MeAccountLoginQuickFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 12 and 13 of the bindings array so mapBindings can place
        // these views, which have an id but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.tv_title_content, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    // variables
    private OnClickListenerImpl mClickDoGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickGoLoginWithPassAndroidViewViewOnClickListener;

    public MeAccountLoginQuickFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array (slots 0 to 13), matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MeAccountLoginQuickFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.dorratec.account.me.account.widget.InputCodeView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.dorratec.account.me.account.widget.MeNameView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the layout tag mapBindings used to find that bound view.
        this.btGetCode.setTag(null);
        this.cbAgreeDorratec.setTag(null);
        this.cbChange.setTag(null);
        this.cvCode.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mnvName.setTag(null);
        this.tvCommit.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLoginCode.setTag(null);
        this.tvTopRight.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind. That pass also sets the agreement text, which is written
        // only under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x20 alone is
                // enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than model and click return false so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorratec.account.me.account.AccountViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.me.account.LoginQuickFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorratec.account.me.account.AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 makes every model-dependent block re-read the model's LiveData fields and
            // re-register observers on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dorratec.account.me.account.LoginQuickFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 rebuilds the listeners and, through mask 0x39, also re-evaluates tvCommit's
            // clickable state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateLiveDataRegistration in executeBindings. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelQuickLoginCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelQuickLoginName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelShowQuickLoginSecond((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelQuickLoginCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelQuickLoginCommitEnable, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the bit set and true returned to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuickLoginName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuickLoginName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowQuickLoginSecond(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowQuickLoginSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.account.me.account.AccountViewModel model = mModel;
        java.lang.String modelQuickLoginNameGetValue = null;
        float alpha = 0.0f;
        com.dorratec.account.me.account.LoginQuickFragment.ClickProxy click = mClick;
        int modelShowQuickLoginSecondViewVISIBLEViewGONE = 0;
        int modelShowQuickLoginSecondViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelQuickLoginCommitEnableGetValue = null;
        boolean safeUnboxModelQuickLoginCommitEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelQuickLoginCommitEnable = null;
        java.lang.Boolean modelShowQuickLoginSecondGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelQuickLoginName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowQuickLoginSecond = null;
        OnClickListenerImpl clickDoGetCodeListener = null;
        OnClickListenerImpl1 clickGoBackListener = null;
        OnClickListenerImpl2 clickGoRegisterListener = null;
        OnClickListenerImpl3 clickGoLoginWithPassListener = null;

        // 0x3f covers all six input bits, so this block is skipped only when nothing relevant
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x39L) != 0) {

                // A null model leaves the LiveData and its value null, and safeUnbox turns that
                // null into false, so the commit control shows as disabled.
                if (model != null) {
                    // read model.quickLoginCommitEnable
                    modelQuickLoginCommitEnable = model.quickLoginCommitEnable;
                }
                // Registering even a null field drops the observer on any previous model's
                // LiveData, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, modelQuickLoginCommitEnable);


                if (modelQuickLoginCommitEnable != null) {
                    // read model.quickLoginCommitEnable.getValue()
                    modelQuickLoginCommitEnableGetValue = modelQuickLoginCommitEnable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.quickLoginCommitEnable.getValue())
                safeUnboxModelQuickLoginCommitEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelQuickLoginCommitEnableGetValue);
            if((dirtyFlags & 0x29L) != 0) {
                if(safeUnboxModelQuickLoginCommitEnableGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (model != null) {
                    // read model.quickLoginName
                    modelQuickLoginName = model.quickLoginName;
                }
                updateLiveDataRegistration(1, modelQuickLoginName);


                if (modelQuickLoginName != null) {
                    // read model.quickLoginName.getValue()
                    modelQuickLoginNameGetValue = modelQuickLoginName.getValue();
                }
            }
            // A null model or a null value unboxes to false, which selects the first set of views.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (model != null) {
                    // read model.showQuickLoginSecond
                    modelShowQuickLoginSecond = model.showQuickLoginSecond;
                }
                updateLiveDataRegistration(2, modelShowQuickLoginSecond);


                if (modelShowQuickLoginSecond != null) {
                    // read model.showQuickLoginSecond.getValue()
                    modelShowQuickLoginSecondGetValue = modelShowQuickLoginSecond.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showQuickLoginSecond.getValue())
                modelShowQuickLoginSecondGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowQuickLoginSecondGetValue);
            if((dirtyFlags & 0x2cL) != 0) {
                if(modelShowQuickLoginSecondGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showQuickLoginSecond.getValue()) ? View.GONE : View.VISIBLE
                modelShowQuickLoginSecondViewVISIBLEViewGONE = ((modelShowQuickLoginSecondGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showQuickLoginSecond.getValue()) ? View.VISIBLE : View.GONE
                modelShowQuickLoginSecondViewGONEViewVISIBLE = ((modelShowQuickLoginSecondGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Example: a commit-enable value of true gives alpha 1.0f, while false or null gives 0.4f
        // and dims tvCommit.
        if ((dirtyFlags & 0x29L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.quickLoginCommitEnable.getValue()) ? 1.0f : 0.4f
                alpha = ((safeUnboxModelQuickLoginCommitEnableGetValue) ? (1.0f) : (0.4f));
        }
        // The mask includes 0x1 and 0x8 as well as 0x10 because tvCommit's binding below needs
        // both the doGetCode listener and the enable flag.
        if ((dirtyFlags & 0x39L) != 0) {
            // listener objects are cached and reused across rebinds
            if (click != null) {
                // Each listener type is created once and then pointed at the current proxy.
                // setValue returns null for a null proxy, so in that case the views are left with
                // no listener.
                clickDoGetCodeListener = (((mClickDoGetCodeAndroidViewViewOnClickListener == null) ? (mClickDoGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickDoGetCodeAndroidViewViewOnClickListener).setValue(click));
            }
            // The other three listeners depend only on the click proxy, so they are rebuilt only
            // on bit 0x10 or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0 && click != null) {
                clickGoBackListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                clickGoRegisterListener = (((mClickGoRegisterAndroidViewViewOnClickListener == null) ? (mClickGoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoRegisterAndroidViewViewOnClickListener).setValue(click));
                clickGoLoginWithPassListener = (((mClickGoLoginWithPassAndroidViewViewOnClickListener == null) ? (mClickGoLoginWithPassAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickGoLoginWithPassAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // Whenever 0x30 is set, the block at 269 has also run, so clickDoGetCodeListener is
        // current here. btGetCode and tvCommit share that same doGetCode listener.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.btGetCode.setOnClickListener(clickDoGetCodeListener);
            this.cbChange.setOnClickListener(clickGoLoginWithPassListener);
            this.ivBack.setOnClickListener(clickGoBackListener);
            this.tvTopRight.setOnClickListener(clickGoRegisterListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) { this.tvCommit.setAlpha(alpha); }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvCommit, clickDoGetCodeListener, safeUnboxModelQuickLoginCommitEnableGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.cbAgreeDorratec.setText(com.dorratec.account.AccountConfig.getAgreementText(this.getRoot().getContext()));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            skin.support.widget.text.TextViewAdapter.setViewText(this.tvGetCode, modelQuickLoginNameGetValue, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            this.btGetCode.setVisibility(modelShowQuickLoginSecondViewGONEViewVISIBLE);
            this.cbAgreeDorratec.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
            this.cbChange.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
            this.cvCode.setVisibility(modelShowQuickLoginSecondViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
            this.mnvName.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
            this.tvCommit.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
            this.tvGetCode.setVisibility(modelShowQuickLoginSecondViewGONEViewVISIBLE);
            this.tvLoginCode.setVisibility(modelShowQuickLoginSecondViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the proxy each onClick forwards to. setValue replaces it on each rebind instead
         * of creating a new listener.
         */
        private com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets executeBindings pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.doGetCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goBack(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goRegister(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value;
        public OnClickListenerImpl3 setValue(com.dorratec.account.me.account.LoginQuickFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goLoginWithPass(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
