/*
 * Binds an AccountViewModel and a GetCodeFragment.ClickProxy to a ConstraintLayout screen with
 * three checkboxes, a back icon, a title, a top-right link and a commit button. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, then re-reads only the model fields whose own
 * bit, the model bit or the full-refresh bit 0x200 is set, and pushes the results into the views.
 * Seven LiveData observer slots, numbered 0 to 6, are re-registered each time their field is read,
 * so observation follows whichever model is current. Click listeners are small reusable objects
 * that forward taps to the proxy.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.account.AccountConfig;
import com.dorratec.account.BR;
import com.dorratec.account.R;
import com.dorratec.account.me.account.AccountViewModel;
import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.getcode.GetCodeStatus;

import skin.support.widget.text.TextViewAdapter;

public class MeAccountGetCodeFragBindingImpl extends MeAccountGetCodeFragBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 8 to 10 in the bindings array,
        // after the root at slot 0 and the tagged views at slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 8);
        sViewsWithIds.put(R.id.mnv_name, 9);
        sViewsWithIds.put(R.id.mpv_get_code, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickDoCommitListener;
    @Nullable
    private OnClickListenerImpl1 mClickGoLoginListener;
    @Nullable
    private OnClickListenerImpl2 mClickGoBackListener;

    public MeAccountGetCodeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-element array, placing tagged views
        // by their tag index and the views listed in sViewsWithIds at their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MeAccountGetCodeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots that onFieldChange and updateLiveDataRegistration use;
        // the array indices here decide which inflated view becomes each inherited field.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.dorratec.account.me.account.widget.MeNameView) bindings[9]
            , (com.dorratec.account.me.account.widget.MeGetCodeView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // stored in fields.
        this.cbAgreeDorratec.setTag(null);
        this.cbChange.setTag(null);
        this.cbReceiveDorratec.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvTitleContent.setTag(null);
        this.tvTopRight.setTag(null);
        // Associates this binding with the root view so a later lookup from the root finds this
        // instance.
        setRootTag(root);
        // Schedules a first full binding pass before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone passes every mask tested in
                // executeBindings, so one pass refreshes all views and re-registers all seven
                // LiveData slots.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings run clears the flags, and
            // again after any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails with ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.dorratec.account.me.account.AccountViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorratec.account.me.account.AccountViewModel Model) {
        // Flag 0x80 is in every model-dependent mask (for example 0x281 = 0x200 | 0x80 | 0x1), so
        // a new model re-reads and re-registers all seven LiveData fields on the next pass; a null
        // model leaves them all null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy Click) {
        // Flag 0x100 only reaches the masks 0x3a0 and 0x300, so a new proxy rebuilds the listeners
        // without touching visibility, text or alpha.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // returning true marks the binding dirty so a rebind follows, and ids outside 0 to 6 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetCodeStatus((androidx.lifecycle.MutableLiveData<com.dorratec.account.me.account.getcode.GetCodeStatus>) object, fieldId);
            case 1 :
                return onChangeModelGetCodeByString((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelGetCodeTitleContent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelAgreeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelGetCodeChangeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelGetCodeCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelReceiveVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetCodeStatus(androidx.lifecycle.MutableLiveData<com.dorratec.account.me.account.getcode.GetCodeStatus> ModelGetCodeStatus, int fieldId) {
        // Only a whole-value change (BR._all) counts; each of these handlers sets bit 1 <<
        // localFieldId, here 0x1, which the status block tests through 0x281.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeByString(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetCodeByString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeTitleContent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetCodeTitleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAgreeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeChangeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelGetCodeChangeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGetCodeCommitEnable, int fieldId) {
        // 0x20 is tested by two masks: 0x3a0 for the commit listener and clickable state, and
        // 0x2a0 for the button's alpha.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReceiveVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelReceiveVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every view in this pass sees the same model and
        // proxy.
        AccountViewModel model = mModel;
        GetCodeFragment.ClickProxy click = mClick;
        MutableLiveData<GetCodeStatus> modelGetCodeStatus = null;
        GetCodeStatus modelGetCodeStatusGetValue = null;
        boolean modelGetCodeStatusRegister = false;
        int modelTvTopRightViewVISIBLEViewGONE = 0;
        MutableLiveData<Integer> modelGetCodeByString = null;
        int modelGetCodeByStringInt = 0;
        MutableLiveData<Integer> modelGetCodeTitleContent = null;
        int modelGetCodeTitleContentInt = 0;
        MutableLiveData<Boolean> modelAgreeVisible = null;
        boolean modelAgreeVisibleBoolean = false;
        int modelAgreeVisibleViewVISIBLEViewGONE = 0;
        LiveData<Boolean> modelGetCodeChangeVisible = null;
        boolean modelGetCodeChangeVisibleBoolean = false;
        int modelCbChangeViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> modelGetCodeCommitEnable = null;
        boolean modelGetCodeCommitEnableBoolean = false;
        float modelGetCodeCommitEnableFloat1Float0point4 = 0.0f;
        MutableLiveData<Boolean> modelReceiveVisible = null;
        boolean modelReceiveVisibleBoolean = false;
        int modelReceiveVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl clickDoCommitListener = null;
        OnClickListenerImpl1 clickGoLoginListener = null;
        OnClickListenerImpl2 clickGoBackListener = null;

        // 0x3ff covers flags 0 to 9; the bits from 10 upward are only set inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs when the status LiveData changed, the model changed, or on a full refresh.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.getCodeStatus
                        modelGetCodeStatus = model.getCodeStatus;
                    }
                    // Points observer slot 0 at the current LiveData, dropping the previous one;
                    // with a null model it clears the slot.
                    updateLiveDataRegistration(0, modelGetCodeStatus);


                    if (modelGetCodeStatus != null) {
                        // read model.getCodeStatus.getValue()
                        modelGetCodeStatusGetValue = modelGetCodeStatus.getValue();
                    }

                // A null model or null value compares unequal to REGISTER, so for example a null
                // value gives false and the top-right link becomes GONE.
                modelGetCodeStatusRegister = GetCodeStatus.REGISTER == modelGetCodeStatusGetValue;
                if ((dirtyFlags & 0x281L) != 0) {
                    if (modelGetCodeStatusRegister) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read model.getCodeStatus.getValue() == GetCodeStatus.REGISTER ? View.VISIBLE : View.GONE
                    modelTvTopRightViewVISIBLEViewGONE = ((modelGetCodeStatusRegister) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 1 feeds the cbChange text; a missing model or a null value becomes 0 through
            // safeUnbox, and 0 is what the text adapter then receives.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (model != null) {
                        // read model.getCodeByString
                        modelGetCodeByString = model.getCodeByString;
                    }
                    updateLiveDataRegistration(1, modelGetCodeByString);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeByString.getValue())
                    modelGetCodeByStringInt = ViewDataBinding.safeUnbox(modelGetCodeByString != null ? modelGetCodeByString.getValue() : null);
            }
            // Slot 2 feeds the tvTitleContent text the same way, with 0 standing in for a missing
            // value.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (model != null) {
                        // read model.getCodeTitleContent
                        modelGetCodeTitleContent = model.getCodeTitleContent;
                    }
                    updateLiveDataRegistration(2, modelGetCodeTitleContent);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeTitleContent.getValue())
                    modelGetCodeTitleContentInt = ViewDataBinding.safeUnbox(modelGetCodeTitleContent != null ? modelGetCodeTitleContent.getValue() : null);
            }
            // Slot 3 drives cbAgreeDorratec visibility; null unboxes to false, so the checkbox
            // stays GONE until the model holds true.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (model != null) {
                        // read model.agreeVisible
                        modelAgreeVisible = model.agreeVisible;
                    }
                    updateLiveDataRegistration(3, modelAgreeVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.agreeVisible.getValue())
                    modelAgreeVisibleBoolean = ViewDataBinding.safeUnbox(modelAgreeVisible != null ? modelAgreeVisible.getValue() : null);
                if((dirtyFlags & 0x288L) != 0) {
                    if(modelAgreeVisibleBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.agreeVisible.getValue()) ? View.VISIBLE : View.GONE
                    modelAgreeVisibleViewVISIBLEViewGONE = ((modelAgreeVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 4 drives cbChange visibility with the same null-to-GONE rule; this field is
            // typed as read-only LiveData, unlike the other six.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (model != null) {
                        // read model.getCodeChangeVisible
                        modelGetCodeChangeVisible = model.getCodeChangeVisible;
                    }
                    updateLiveDataRegistration(4, modelGetCodeChangeVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeChangeVisible.getValue())
                    modelGetCodeChangeVisibleBoolean = ViewDataBinding.safeUnbox(modelGetCodeChangeVisible != null ? modelGetCodeChangeVisible.getValue() : null);
                if((dirtyFlags & 0x290L) != 0) {
                    if(modelGetCodeChangeVisibleBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeChangeVisible.getValue()) ? View.VISIBLE : View.GONE
                    modelCbChangeViewVISIBLEViewGONE = ((modelGetCodeChangeVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The outer mask includes the click bit 0x100 because the commit listener call also
            // needs this boolean, while the alpha step uses the narrower 0x2a0 so a proxy change
            // alone does not recompute the button's opacity.
            if ((dirtyFlags & 0x3a0L) != 0) {

                    if (model != null) {
                        // read model.getCodeCommitEnable
                        modelGetCodeCommitEnable = model.getCodeCommitEnable;
                    }
                    updateLiveDataRegistration(5, modelGetCodeCommitEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue())
                    modelGetCodeCommitEnableBoolean = ViewDataBinding.safeUnbox(modelGetCodeCommitEnable != null ? modelGetCodeCommitEnable.getValue() : null);
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(modelGetCodeCommitEnableBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Enabled gives full opacity and disabled dims to 0.4; for example a null value
                // unboxes to false and yields 0.4f.
                if((dirtyFlags & 0x2a0L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue()) ? 1.0f : 0.4f
                    modelGetCodeCommitEnableFloat1Float0point4 = ((modelGetCodeCommitEnableBoolean) ? (1.0f) : (0.4f));
                }
            }
            // Slot 6 drives cbReceiveDorratec visibility, GONE unless the value is true.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (model != null) {
                        // read model.receiveVisible
                        modelReceiveVisible = model.receiveVisible;
                    }
                    updateLiveDataRegistration(6, modelReceiveVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.receiveVisible.getValue())
                    modelReceiveVisibleBoolean = ViewDataBinding.safeUnbox(modelReceiveVisible != null ? modelReceiveVisible.getValue() : null);
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(modelReceiveVisibleBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.receiveVisible.getValue()) ? View.VISIBLE : View.GONE
                    modelReceiveVisibleViewVISIBLEViewGONE = ((modelReceiveVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The commit listener is rebuilt whenever the proxy, the model or the enable flag changes;
        // with a null proxy it stays null and the button gets no listener.
        if ((dirtyFlags & 0x3a0L) != 0) {
                if (click != null) {
                    // read com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy.doCommit
                    clickDoCommitListener = (((this.mClickDoCommitListener == null) ? (this.mClickDoCommitListener = new OnClickListenerImpl()) : this.mClickDoCommitListener).setValue(click));
                }
                // Back and top-right listeners depend only on the proxy, so they are rebuilt on
                // 0x300; a null proxy leaves both null, which removes their handlers below.
                if ((dirtyFlags & 0x300L) != 0 && click != null) {
                    // read com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy.goLogin
                    clickGoLoginListener = (((this.mClickGoLoginListener == null) ? (this.mClickGoLoginListener = new OnClickListenerImpl1()) : this.mClickGoLoginListener).setValue(click));
                    // read com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy.goBack
                    clickGoBackListener = (((this.mClickGoBackListener == null) ? (this.mClickGoBackListener = new OnClickListenerImpl2()) : this.mClickGoBackListener).setValue(click));
                }
        }
        // Agreement text comes from AccountConfig and the root's context rather than the model, so
        // it is set only on a full refresh (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            this.cbAgreeDorratec.setText(AccountConfig.getAgreementText(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.cbAgreeDorratec.setVisibility(modelAgreeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.cbChange.setVisibility(modelCbChangeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewAdapter.setViewText(this.cbChange, modelGetCodeByStringInt, null, null);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            this.cbReceiveDorratec.setVisibility(modelReceiveVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.ivBack.setOnClickListener(clickGoBackListener);
            this.tvTopRight.setOnClickListener(clickGoLoginListener);
        }
        // View.setAlpha exists only from API 11, hence the build check.
        if ((dirtyFlags & 0x2a0L) != 0 && getBuildSdkInt() >= 11) {
            this.tvCommit.setAlpha(modelGetCodeCommitEnableFloat1Float0point4);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // a disabled commit button ignores taps as well as being dimmed.
            ViewBindingAdapter.setOnClick(this.tvCommit, clickDoCommitListener, modelGetCodeCommitEnableBoolean);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewAdapter.setViewText(this.tvTitleContent, modelGetCodeTitleContentInt, null, null);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.tvTopRight.setVisibility(modelTvTopRightViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value;
        /**
         * Returns this only when a proxy is given, so a null proxy binds no listener; the instance
         * is cached in mClickDoCommitListener and reused across rebinds.
         */
        public OnClickListenerImpl setValue(com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the proxy's doCommit.
            this.value.doCommit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value;
        /**
         * Same null rule as the commit wrapper; this instance is cached in mClickGoLoginListener
         * and forwards taps to goLogin.
         */
        public OnClickListenerImpl1 setValue(com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same null rule again; cached in mClickGoBackListener and forwards taps to goBack.
         */
        private com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.account.me.account.getcode.GetCodeFragment.ClickProxy value) {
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
        flag 0 (0x1L): model.getCodeStatus
        flag 1 (0x2L): model.getCodeByString
        flag 2 (0x4L): model.getCodeTitleContent
        flag 3 (0x8L): model.agreeVisible
        flag 4 (0x10L): model.getCodeChangeVisible
        flag 5 (0x20L): model.getCodeCommitEnable
        flag 6 (0x40L): model.receiveVisible
        flag 7 (0x80L): model
        flag 8 (0x100L): click
        flag 9 (0x200L): null
        flag 10 (0x400L): model.getCodeStatus.getValue() == GetCodeStatus.REGISTER ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.getCodeStatus.getValue() == GetCodeStatus.REGISTER ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeChangeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeChangeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(model.agreeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(model.agreeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue()) ? 1.0f : 0.4f
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue()) ? 1.0f : 0.4f
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(model.receiveVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(model.receiveVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
