/*
 * Keeps the set-password screen's views in step with an AccountViewModel and a
 * SetPassFragment.ClickProxy. setModel, setClick and six LiveData callbacks only OR bits into
 * mDirtyFlags under the object's lock and request a rebind, so changes that arrive before a pass
 * are merged into it. executeBindings copies and clears the bits, reads the model's codeStatus,
 * submitEnabled, passwordVisible, confirmRes, actionRes and codeLoginVisible as the bits require,
 * and then writes visibility, alpha, text and click listeners. Each LiveData is registered in a
 * fixed slot from 0 to 5 every time it is read, so observers follow whichever model is current.
 * Three reusable listener classes forward taps to doCommit, goLogin and goBack.
 */
package account.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.BR;
import com.dorratec.accountui.R;

/**
 * Binds the set-password screen to an AccountViewModel and a SetPassFragment.ClickProxy. Dirty
 * bits: 0x1 to 0x20 are the six observed LiveData fields, in local field order 0 to 5. 0x40 is the
 * model, 0x80 the click proxy and 0x100 a full refresh.
 */
public class MeAccountSetPassFragBindingImpl extends MeAccountSetPassFragBinding  {

    /**
     * Null, so mapBindings maps no included layouts and there are no child bindings to ask about
     * pending work.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no expression. They take binding slots 7 to 9, after the
        // tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.mnv_pass_first, 8);
        sViewsWithIds.put(R.id.mpv_pass_second, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickDoCommitAndroidViewViewOnClickListener;
    /**
     * The three listener fields are created on first use in executeBindings and then kept. Later
     * passes only swap the proxy inside them.
     */
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoLoginAndroidViewViewOnClickListener;

    public MeAccountSetPassFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one for each index from 0 to 9 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 6 come from binding tags: 0 is the root, 1 ivBack, 2 tvTitleContent, 3 tvCommit,
     * 4 cbReceiveDorratec, 5 cbAgreeDorratec and 6 tvTopRight. A slot holding another view type
     * makes its cast throw ClassCastException.
     */
    private MeAccountSetPassFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 must equal the number of observed LiveData fields. It matches the ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.dorratec.accountcoreui.widget.MePassView) bindings[8]
            , (com.dorratec.accountcoreui.widget.MePassView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to find these views while mapping the layout.
        this.cbAgreeDorratec.setTag(null);
        this.cbReceiveDorratec.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvTitleContent.setTag(null);
        this.tvTopRight.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // The field starts with every bit set. This call replaces that with the full-refresh bit,
        // so the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x100L;
        }
        // Schedules a pass instead of running one. setModel or setClick calls made before that
        // pass only add bits, so they share this first pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that this layout declares no such
        // variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The casts throw ClassCastException when the object's type does not match the
            // variable's id, instead of returning false.
            setModel((account.viewmodel.AccountViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.accountui.account.SetPassFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable account.viewmodel.AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every model mask, so each LiveData is read again and its observer moved
            // to the new model's instance. A null model drops those observers, and every view
            // falls back to its default value.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged reaches observers registered on this binding through its
        // Observable interface. The views change only in the scheduled pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.dorratec.accountui.account.SetPassFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 rebuilds only the three click listeners, plus the commit button's clickable
            // state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateLiveDataRegistration. A true result
        // marks the field dirty and lets the base binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetCodeStatus((androidx.lifecycle.MutableLiveData<com.dorratec.accountcore.data.GetCodeStatus>) object, fieldId);
            case 1 :
                return onChangeModelSetPassCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelAgreeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelSetPassCommitText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelSetPassTitleContent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelReceiveVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids beyond 5 are not observed here, so false reports no change and no rebind follows.
        return false;
    }
    /**
     * Slot 0 holds model.codeStatus. Bit 0x1 re-evaluates only tvTopRight's visibility.
     */
    private boolean onChangeModelGetCodeStatus(androidx.lifecycle.MutableLiveData<com.dorratec.accountcore.data.GetCodeStatus> ModelGetCodeStatus, int fieldId) {
        // LiveData only reports whole-value changes, so only BR._all counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds model.submitEnabled. Bit 0x2 rewrites tvCommit's alpha, commit listener and
     * clickable state.
     */
    private boolean onChangeModelSetPassCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSetPassCommitEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds model.passwordVisible. Bit 0x4 rewrites cbAgreeDorratec's visibility.
     */
    private boolean onChangeModelAgreeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAgreeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds model.confirmRes. Bit 0x8 rewrites tvCommit's text.
     */
    private boolean onChangeModelSetPassCommitText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSetPassCommitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds model.actionRes. Bit 0x10 rewrites tvTitleContent's text.
     */
    private boolean onChangeModelSetPassTitleContent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSetPassTitleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds model.codeLoginVisible. Bit 0x20 rewrites cbReceiveDorratec's visibility.
     */
    private boolean onChangeModelReceiveVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelReceiveVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, values are read under masks that combine a field's own bit with
     * the model bit 0x40 and full refresh 0x100; then views are written under the same masks. For
     * example, a pass with only 0x2 set passes the 0x1ff, 0x1c2 and 0x142 tests, so tvCommit's
     * alpha, commit listener and clickable state are rewritten and no other view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model and click are copied once, so every block in this pass uses the same instances
        // even if a setter runs meanwhile.
        account.viewmodel.AccountViewModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelSetPassCommitTextGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelSetPassTitleContentGetValue = 0;
        boolean modelSetPassCommitEnableModelSetPassCommitEnableGetValue = false;
        float modelSetPassCommitEnableModelSetPassCommitEnableFloat04ModelSetPassCommitEnableFloat10 = 0;
        androidx.lifecycle.MutableLiveData<com.dorratec.accountcore.data.GetCodeStatus> modelGetCodeStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSetPassCommitEnable = null;
        java.lang.Boolean modelSetPassCommitEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAgreeVisible = null;
        java.lang.Boolean modelAgreeVisibleGetValue = null;
        com.dorratec.accountcore.data.GetCodeStatus modelGetCodeStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSetPassCommitText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSetPassTitleContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelReceiveVisible = null;
        java.lang.Integer modelSetPassCommitTextGetValue = null;
        java.lang.Integer modelSetPassTitleContentGetValue = null;
        java.lang.Boolean modelReceiveVisibleGetValue = null;
        com.dorratec.accountui.account.SetPassFragment.ClickProxy click = mClick;
        boolean modelGetCodeStatusEqualsREGISTER = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValue1 = false;
        android.view.View.OnClickListener clickDoCommitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickGoLoginAndroidViewViewOnClickListener = null;
        int modelGetCodeStatusEqualsREGISTERModelAgreeVisibleGetValueViewGoneViewVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValueViewGoneViewVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValueViewVisibleViewGone = 0;
        android.view.View.OnClickListener clickGoBackAndroidViewViewOnClickListener = null;

        // 0x1ff is the union of all nine input bits, so this test fails only on a pass with no
        // bits set, and then no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x141 = getCodeStatus (0x1) | model (0x40) | full refresh (0x100). A null model or a
            // null status value never equals REGISTER, so tvTopRight ends up GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.codeStatus
                    modelGetCodeStatus = model.codeStatus;
                }
                updateLiveDataRegistration(0, modelGetCodeStatus);


                // The value is taken with getValue at pass time rather than from the change
                // notification. When several changes are merged into one pass, only the latest
                // value is shown.
                if (modelGetCodeStatus != null) {
                    // read model.codeStatus.getValue()
                    modelGetCodeStatusGetValue = modelGetCodeStatus.getValue();
                }


                // read GetCodeStatus.REGISTER == model.codeStatus.getValue()
                modelGetCodeStatusEqualsREGISTER = (com.dorratec.accountcore.data.GetCodeStatus.REGISTER) == (modelGetCodeStatusGetValue);
            if ((dirtyFlags & 0x141L) != 0) {
                if (modelGetCodeStatusEqualsREGISTER) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ((GetCodeStatus.REGISTER == model.codeStatus.getValue()) ? (View.VISIBLE) : (View.GONE))
                modelGetCodeStatusEqualsREGISTERModelAgreeVisibleGetValueViewGoneViewVisible = ((modelGetCodeStatusEqualsREGISTER) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c2 adds the click bit to the commit-enable mask 0x142, because the commit
            // listener and its clickable state are set together. safeUnbox turns a null value into
            // false, so a missing value gives alpha 0.4 and a button that is not clickable.
            if ((dirtyFlags & 0x1c2L) != 0) {



                    if (model != null) {
                        // read model.submitEnabled
                        modelSetPassCommitEnable = model.submitEnabled;
                    }
                    updateLiveDataRegistration(1, modelSetPassCommitEnable);


                    if (modelSetPassCommitEnable != null) {
                        // read model.submitEnabled.getValue()
                        modelSetPassCommitEnableGetValue = modelSetPassCommitEnable.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.submitEnabled.getValue())
                modelSetPassCommitEnableModelSetPassCommitEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSetPassCommitEnableGetValue);
            // 0x142 leaves out the click bit. A click-only pass (0x80) re-reads submitEnabled for
            // the clickable flag, but the alpha computed below is applied only under 0x142.
            if ((dirtyFlags & 0x142L) != 0) {
                if (modelSetPassCommitEnableModelSetPassCommitEnableGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.submitEnabled.getValue())) ? (1.0f) : (0.4f)
                modelSetPassCommitEnableModelSetPassCommitEnableFloat04ModelSetPassCommitEnableFloat10 = ((modelSetPassCommitEnableModelSetPassCommitEnableGetValue) ? (1.0f) : (0.4f));
            }
            // 0x144 covers agreeVisible. A null value unboxes to false, which hides cbAgreeDorratec.
            if ((dirtyFlags & 0x144L) != 0) {



                    if (model != null) {
                        // read model.passwordVisible
                        modelAgreeVisible = model.passwordVisible;
                    }
                    updateLiveDataRegistration(2, modelAgreeVisible);


                    if (modelAgreeVisible != null) {
                        // read model.passwordVisible.getValue()
                        modelAgreeVisibleGetValue = modelAgreeVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.passwordVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelAgreeVisibleGetValue);
            if ((dirtyFlags & 0x144L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.passwordVisible.getValue())) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValueViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x148 covers setPassCommitText. A null value unboxes to 0, and that 0 is what
            // reaches setViewText.
            if ((dirtyFlags & 0x148L) != 0) {



                    if (model != null) {
                        // read model.confirmRes
                        modelSetPassCommitText = model.confirmRes;
                    }
                    updateLiveDataRegistration(3, modelSetPassCommitText);


                    if (modelSetPassCommitText != null) {
                        // read model.confirmRes.getValue()
                        modelSetPassCommitTextGetValue = modelSetPassCommitText.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.confirmRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelSetPassCommitTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSetPassCommitTextGetValue);
            }
            // 0x150 covers setPassTitleContent. A null value unboxes to 0 in the same way.
            if ((dirtyFlags & 0x150L) != 0) {



                    if (model != null) {
                        // read model.actionRes
                        modelSetPassTitleContent = model.actionRes;
                    }
                    updateLiveDataRegistration(4, modelSetPassTitleContent);


                    if (modelSetPassTitleContent != null) {
                        // read model.actionRes.getValue()
                        modelSetPassTitleContentGetValue = modelSetPassTitleContent.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.actionRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelSetPassTitleContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSetPassTitleContentGetValue);
            }
            // 0x160 covers receiveVisible. A null value unboxes to false, which hides
            // cbReceiveDorratec.
            if ((dirtyFlags & 0x160L) != 0) {



                    if (model != null) {
                        // read model.codeLoginVisible
                        modelReceiveVisible = model.codeLoginVisible;
                    }
                    updateLiveDataRegistration(5, modelReceiveVisible);


                    if (modelReceiveVisible != null) {
                        // read model.codeLoginVisible.getValue()
                        modelReceiveVisibleGetValue = modelReceiveVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.codeLoginVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelReceiveVisibleGetValue);
            if ((dirtyFlags & 0x160L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValue1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.codeLoginVisible.getValue())) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValueViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // One listener instance is kept and pointed at each new click proxy. With a null proxy the
        // local stays null, so the views are given no listener.
        if ((dirtyFlags & 0x1c2L) != 0) {
            // The commit listener is rebuilt under the same mask, 0x1c2, as the setOnClick call
            // below. Otherwise a submitEnabled-only pass would hand that call a null listener and
            // clear the commit listener.
            if (click != null) {
                // read (click::doCommit)
                clickDoCommitAndroidViewViewOnClickListener = (((mClickDoCommitAndroidViewViewOnClickListener == null) ? (mClickDoCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickDoCommitAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // 0x180 is the click bit plus full refresh. goLogin and goBack depend on nothing else.
        if ((dirtyFlags & 0x180L) != 0) {
            if (click != null) {
                // read (click::goLogin)
                clickGoLoginAndroidViewViewOnClickListener = (((mClickGoLoginAndroidViewViewOnClickListener == null) ? (mClickGoLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoLoginAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // Same rule for goBack, which ivBack receives.
        if ((dirtyFlags & 0x180L) != 0) {
            if (click != null) {
                // read (click::goBack)
                clickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // This is set only on a full refresh. Changing the model or the click proxy does not
            // rewrite the agreement text.
            this.cbAgreeDorratec.setText(agreement.AgreementDialogText.getText(getRoot().getContext()));
        }
        // cbAgreeDorratec's visibility is written under the same 0x144 mask that read
        // passwordVisible, so the written value is always the one just computed.
        if ((dirtyFlags & 0x144L) != 0) {

            this.cbAgreeDorratec.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAgreeVisibleGetValueViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.cbReceiveDorratec.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelReceiveVisibleGetValueViewVisibleViewGone);
        }
        // With a null click both locals stay null, which removes any listener an earlier proxy
        // left on ivBack and tvTopRight.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ivBack.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.tvTopRight.setOnClickListener(clickGoLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // View.setAlpha exists from API level 11.
            if(getBuildSdkInt() >= 11) {
                this.tvCommit.setAlpha(modelSetPassCommitEnableModelSetPassCommitEnableFloat04ModelSetPassCommitEnableFloat10);
            }
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            // Attaches the commit listener and sets clickable from the same enable flag. For
            // example, enable false gives alpha 0.4 and a button that ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvCommit, clickDoCommitAndroidViewViewOnClickListener, modelSetPassCommitEnableModelSetPassCommitEnableGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The model's Integer is passed as the text resource argument.
            skin.support.widget.text.TextViewAdapter.setViewText(this.tvCommit, androidxDatabindingViewDataBindingSafeUnboxModelSetPassCommitTextGetValue, null, null);
        }
        // tvTitleContent takes actionRes through the same adapter call that tvCommit uses for
        // confirmRes.
        if ((dirtyFlags & 0x150L) != 0) {

            skin.support.widget.text.TextViewAdapter.setViewText(this.tvTitleContent, androidxDatabindingViewDataBindingSafeUnboxModelSetPassTitleContentGetValue, null, null);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The view is VISIBLE only while getCodeStatus holds REGISTER.
            this.tvTopRight.setVisibility(modelGetCodeStatusEqualsREGISTERModelAgreeVisibleGetValueViewGoneViewVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy most recently passed to setValue. This single instance serves tvCommit across
         * every pass.
         */
        private com.dorratec.accountui.account.SetPassFragment.ClickProxy value;
        /**
         * Returns null for a null proxy, so the caller binds no listener rather than one that
         * would fail when clicked.
         */
        public OnClickListenerImpl setValue(com.dorratec.accountui.account.SetPassFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the binding only calls setValue with a non-null
            // proxy.
            this.value.doCommit(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, forwarding to goLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.accountui.account.SetPassFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.accountui.account.SetPassFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, tvTopRight, on to goLogin.
            this.value.goLogin(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, forwarding to goBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.accountui.account.SetPassFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.accountui.account.SetPassFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, ivBack, on to goBack.
            this.value.goBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
