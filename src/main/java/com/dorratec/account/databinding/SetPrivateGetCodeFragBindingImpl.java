/*
 * Keeps the get-code screen's views in step with a PrivateViewModel and a click proxy. Setting
 * model or click, calling invalidateAll, or a change in one of three observed LiveData fields
 * (commit enable, title, commit text) sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The commit enable value drives both the commit text's alpha and whether it takes
 * clicks, while title and commit text supply integers for a skin text adapter. Two small listener
 * classes forward clicks to the proxy's doCommit and goBack.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class SetPrivateGetCodeFragBindingImpl extends SetPrivateGetCodeFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the name and get-code views are found by id into indexes 4 and 5 of
        // the bindings array and are not touched by executeBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mnv_name, 4);
        sViewsWithIds.put(R.id.mpv_get_code, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickDoCommitAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created on first need, then reused across passes.
     */
    @Nullable
    private OnClickListenerImpl1 mClickGoBackAndroidViewViewOnClickListener;

    public SetPrivateGetCodeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a six-slot array, indexes 0 to 5, and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SetPrivateGetCodeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the LiveData slots 0 to 2 used with updateLiveDataRegistration; each cast
        // must match the view type found at that index of the layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.account.me.account.widget.MeNameView) bindings[4]
            , (com.dorratec.account.me.account.widget.MeGetCodeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout put on bound views; setRootTag then links the root view to
        // this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every bound view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x20 appears in every mask executeBindings checks
                // (0x3f, 0x39, 0x29, 0x2a, 0x2c, 0x30), so it alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, a field change or invalidateAll counts as pending until
            // executeBindings resets the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic BR ids to the typed setters; an id this layout does not declare returns
     * false, and a value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorratec.account.set.privacy.PrivateViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorratec.account.set.privacy.PrivateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every model-derived mask, so a new model re-reads all three LiveData
            // fields and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row are handled in one pass.
        super.requestRebind();
    }
    public void setClick(@Nullable com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in masks 0x39 and 0x30, so a new proxy rebuilds both listeners and also
            // re-reads the enable value, whose read sits under 0x39.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 commit enable, 1 title,
        // 2 commit text; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetCodeCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelGetCodeTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelGetCodeCommitText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetCodeCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGetCodeCommitEnable, int fieldId) {
        // LiveData observers report a change with BR._all, so any value change sets this field's
        // bit; other ids are ignored and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetCodeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGetCodeCommitText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelGetCodeCommitText, int fieldId) {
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
        // Snapshot and clear under the lock so a change arriving while views are updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int safeUnboxModelGetCodeTitle = 0;
        com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy clickProxy = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGetCodeCommitEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetCodeTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelGetCodeCommitText = null;
        int safeUnboxModelGetCodeCommitText = 0;
        com.dorratec.account.set.privacy.PrivateViewModel model = mModel;
        float tvCommitAlphaModelGetCodeCommitEnab = 0f;
        OnClickListenerImpl cloneInListener = null;
        OnClickListenerImpl1 cloneInListener1 = null;

        // Defaults above stand when a bit is clear or model is null: false for enable, 0 for the
        // two integers, null for listeners.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x39 is commit enable, model, click and invalidate; click is included because
            // the enable value also sets the commit view's clickable state alongside its listener.
            if ((dirtyFlags & 0x39L) != 0) {

                if (model != null) {
                    // read model.getCodeCommitEnable
                    modelGetCodeCommitEnable = model.getCodeCommitEnable;
                }
                // With null, any earlier observer in slot 0 is dropped; with a LiveData, its
                // changes come back through onFieldChange, which needs a lifecycle owner set on
                // this binding.
                updateLiveDataRegistration(0, modelGetCodeCommitEnable);


                // safeUnbox turns a null Boolean into false, so an unset value leaves commit
                // disabled.
                if (modelGetCodeCommitEnable != null) {
                    // read model.getCodeCommitEnable.getValue()
                    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnableGet = modelGetCodeCommitEnable.getValue();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnableGet);
                }

                if ((dirtyFlags & 0x29L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable ? 1.0f : 0.4f
                tvCommitAlphaModelGetCodeCommitEnab = ((androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable) ? (1.0f) : (0.4f));
            }
        }
        // Mask 0x2a is title, model or invalidate; a null model or null value ends as 0 through
        // safeUnbox, and slot 1 is re-registered each time.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (model != null) {
                    // read model.getCodeTitle
                    modelGetCodeTitle = model.getCodeTitle;
                }
                updateLiveDataRegistration(1, modelGetCodeTitle);


                if (modelGetCodeTitle != null) {
                    // read model.getCodeTitle.getValue()
                    java.lang.Integer modelGetCodeTitleGetValue = modelGetCodeTitle.getValue();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeTitle.getValue())
                    safeUnboxModelGetCodeTitle = androidx.databinding.ViewDataBinding.safeUnbox(modelGetCodeTitleGetValue);
                }
        }
        // Same steps for commit text in slot 2 under mask 0x2c.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (model != null) {
                    // read model.getCodeCommitText
                    modelGetCodeCommitText = model.getCodeCommitText;
                }
                updateLiveDataRegistration(2, modelGetCodeCommitText);


                if (modelGetCodeCommitText != null) {
                    // read model.getCodeCommitText.getValue()
                    java.lang.Integer modelGetCodeCommitTextGetValue = modelGetCodeCommitText.getValue();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitText.getValue())
                    safeUnboxModelGetCodeCommitText = androidx.databinding.ViewDataBinding.safeUnbox(modelGetCodeCommitTextGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {

                // Example: on the first pass with click set and model still null, enable reads
                // false, so tvCommit gets the doCommit listener yet is made unclickable and drawn
                // at alpha 0.4.
                if (clickProxy != null) {
                    // read click::doCommit
                    if (mClickDoCommitAndroidViewViewOnClickListener == null) {
                        mClickDoCommitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    cloneInListener = mClickDoCommitAndroidViewViewOnClickListener.setValue(clickProxy);
                }
                // goBack depends only on click and invalidate, so a model or LiveData change
                // leaves the back listener as it was.
                if ((dirtyFlags & 0x30L) != 0 && clickProxy != null) {
                    // read click::goBack
                    if (mClickGoBackAndroidViewViewOnClickListener == null) {
                        mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    cloneInListener1 = mClickGoBackAndroidViewViewOnClickListener.setValue(clickProxy);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // When click is null the listener is null here, which removes the back image's
                // click handler.
                this.ivBack.setOnClickListener(cloneInListener1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // View.setAlpha exists from API level 11; enabled gives 1.0 and disabled 0.4, applied
            // only under 0x29, so a click-only change does not touch alpha.
            if(getBuildSdkInt() >= 11) {
                this.tvCommit.setAlpha(tvCommitAlphaModelGetCodeCommitEnab);
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The enable value is passed as the clickable flag after the listener is attached, so
            // a disabled commit keeps its listener but stops taking clicks.
            ViewBindingAdapter.setOnClick(this.tvCommit, cloneInListener, androidxDatabindingViewDataBindingSafeUnboxModelGetCodeCommitEnable);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The commit text integer goes unchanged to the skin library adapter; it is 0 when
            // model or the LiveData value is null.
            skin.support.widget.text.TextViewAdapter.setViewText(this.tvCommit, safeUnboxModelGetCodeCommitText, null, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            skin.support.widget.text.TextViewAdapter.setViewText(this.tvTitle, safeUnboxModelGetCodeTitle, null, null);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller hand the result straight to the view
            // to clear its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns this
            // only for a non-null proxy.
            this.value.doCommit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment.ClickProxy value) {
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
        flag 0 (0x1L): model.getCodeCommitEnable
        flag 1 (0x2L): model.getCodeTitle
        flag 2 (0x4L): model.getCodeCommitText
        flag 3 (0x8L): model
        flag 4 (0x10L): click
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue())? 1.0f: 0.4f
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.getCodeCommitEnable.getValue())? 1.0f: 0.4f
    flag mapping end*/
}
