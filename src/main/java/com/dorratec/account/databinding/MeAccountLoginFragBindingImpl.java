/*
 * Binds the login screen's views to an account view model and a click proxy, and turns state
 * changes into view updates. The setters and the LiveData change callbacks only OR bits into a
 * shared dirty mask under a lock and then request a rebind. executeBindings later takes and clears
 * that mask and updates only the views whose bits are set. Bit 0x1 tracks the commit-enable
 * LiveData, 0x2 the login-by-string LiveData, 0x4 the model, 0x8 the click proxy and 0x10 a full
 * invalidation. The commit view's alpha and clickability follow the commit-enable value, and four
 * cached listener objects forward clicks to the proxy.
 */
package com.dorratec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.account.AccountConfig;
import com.dorratec.account.BR;
import com.dorratec.account.R;

import skin.support.widget.text.TextViewAdapter;

public class MeAccountLoginFragBindingImpl extends MeAccountLoginFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have no binding expression but still need a field are mapped by id to binding
        // slots 7 to 10. Slots 0 to 6 are found through the layout's binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.tv_title_content, 8);
        sViewsWithIds.put(R.id.mnv_name, 9);
        sViewsWithIds.put(R.id.mpv_pass, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickDoCommitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoForgetPassAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickGoRegisterAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MeAccountLoginFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, the indices the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MeAccountLoginFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves the two LiveData observer slots used by onFieldChange: 0 for
        // commit enable and 1 for login-by-string.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (com.dorratec.account.me.account.widget.MeNameView) bindings[9]
                , (com.dorratec.account.me.account.widget.MePassView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // The tags used to find these views during mapping are cleared once each view is held in a
        // field.
        this.cbAgreeDorratec.setTag(null);
        this.cbChange.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvForgetPass.setTag(null);
        this.tvTopRight.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every bound view even before a model or
        // click proxy is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone is enough because every mask tested in
            // executeBindings includes 0x10, so every branch runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the state unchanged and return false, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorratec.account.me.account.AccountViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.me.account.LoginFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.dorratec.account.me.account.AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes the next pass read both LiveData fields again from the new model and
            // register their observers again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.dorratec.account.me.account.LoginFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 makes the next pass rebuild the four click listeners. The commit listener is
            // also applied again because its mask, 0x1d, includes this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration in executeBindings.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoginCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoginByString((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoginCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoginCommitEnable, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoginByString(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLoginByString, int fieldId) {
        // Follows the same rule as commit enable but sets bit 0x2, so only the login-by-string
        // text is refreshed.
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
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelLoginCommitEnableGetValue = null;
        com.dorratec.account.me.account.AccountViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLoginByString = null;
        java.lang.Integer modelLoginByStringGetValue = null;
        com.dorratec.account.me.account.LoginFragment.ClickProxy click = mClick;
        float modelLoginCommitEnableGetValueFloat0F4Float1 = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoginCommitEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoginCommitEnable = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelLoginByStringGetValue = 0;
        OnClickListenerImpl clickDoCommitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickGoForgetPassAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickGoRegisterAndroidViewViewOnClickListener = null;

        // 0x1f covers all five input bits. Nothing is read from the model unless at least one of
        // them is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers commit enable, model, click and full invalidation. Click is included
            // because setOnClick for the commit view needs the current enabled value whenever its
            // listener changes.
            if ((dirtyFlags & 0x1dL) != 0) {
                 if(model != null) {
                     // read model.loginCommitEnable
                     modelLoginCommitEnable = model.loginCommitEnable;
                 }
                // Observer slot 0 moves to the current LiveData, or to null when the model is
                // null, so updates from a previously bound model stop.
                updateLiveDataRegistration(0, modelLoginCommitEnable);


                 // With no model or no value, safeUnbox turns null into false, and the commit view
                 // falls back to the disabled state.
                 if(modelLoginCommitEnable != null) {
                     // read model.loginCommitEnable.getValue()
                     modelLoginCommitEnableGetValue = modelLoginCommitEnable.getValue();
                 }


                 // read androidx.databinding.ViewDataBinding.safeUnbox(model.loginCommitEnable.getValue())
                 androidxDatabindingViewDataBindingSafeUnboxModelLoginCommitEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoginCommitEnableGetValue);
            if((dirtyFlags & 0x15L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelLoginCommitEnableGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.loginCommitEnable.getValue()) ? 1.0f : 0.4f
                modelLoginCommitEnableGetValueFloat0F4Float1 = ((androidxDatabindingViewDataBindingSafeUnboxModelLoginCommitEnableGetValue) ? (1.0f) : (0.4f));
            }
            // 0x16 covers login-by-string, model and invalidation. The click proxy has no effect
            // on this text.
            if ((dirtyFlags & 0x16L) != 0) {
                 if(model != null) {
                     // read model.loginByString
                     modelLoginByString = model.loginByString;
                 }
                // Observer slot 1 follows the current login-by-string LiveData. A null value
                // unboxes to 0 below.
                updateLiveDataRegistration(1, modelLoginByString);


                 if(modelLoginByString != null) {
                     // read model.loginByString.getValue()
                     modelLoginByStringGetValue = modelLoginByString.getValue();
                 }


                 // read androidx.databinding.ViewDataBinding.safeUnbox(model.loginByString.getValue())
                 androidxDatabindingViewDataBindingSafeUnboxModelLoginByStringGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoginByStringGetValue);
            }
        }
        // The commit listener is rebuilt under 0x1d, not 0x18, so it stays in step with the
        // enabled value passed alongside it in the last block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // With a null proxy this listener stays null, and the commit view loses its click
            // handler.
            if (click != null) {
                // read click::doCommit
                clickDoCommitAndroidViewViewOnClickListener = (((mClickDoCommitAndroidViewViewOnClickListener == null) ? (mClickDoCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickDoCommitAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // 0x18 covers click or invalidation. These three listeners do not depend on model state.
        if ((dirtyFlags & 0x18L) != 0) {
            if (click != null) {
                // read click::goForgetPass
                clickGoForgetPassAndroidViewViewOnClickListener = (((mClickGoForgetPassAndroidViewViewOnClickListener == null) ? (mClickGoForgetPassAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickGoForgetPassAndroidViewViewOnClickListener).setValue(click));
                // read click::goBack
                clickGoBackAndroidViewViewOnClickListener = (((mClickGoBackAndroidViewViewOnClickListener == null) ? (mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickGoBackAndroidViewViewOnClickListener).setValue(click));
                // read click::goRegister
                clickGoRegisterAndroidViewViewOnClickListener = (((mClickGoRegisterAndroidViewViewOnClickListener == null) ? (mClickGoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickGoRegisterAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.cbAgreeDorratec.setText(AccountConfig.getAgreementText(getRoot().getContext()));
        }
        // Alpha depends only on commit enable, model or invalidation (0x15). For example, a true
        // value gives 1.0f, and false or null gives 0.4f.
        if ((dirtyFlags & 0x15L) != 0) {

            // setAlpha exists only from API level 11, so older platforms keep the default alpha.
            if (getBuildSdkInt() >= 11) {

                    this.tvCommit.setAlpha(modelLoginCommitEnableGetValueFloat0F4Float1);
            }
        }
        // The unboxed integer, which is 0 when the LiveData or its value is null, is passed to the
        // skin adapter for cbChange.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            TextViewAdapter.setViewText(this.cbChange, androidxDatabindingViewDataBindingSafeUnboxModelLoginByStringGetValue, null, null);
        }
        // The listener locals are null when the click proxy is null, and passing null detaches
        // these handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.tvForgetPass.setOnClickListener(clickGoForgetPassAndroidViewViewOnClickListener);
            this.tvTopRight.setOnClickListener(clickGoRegisterAndroidViewViewOnClickListener);
        }
        // setOnClick installs the listener and sets clickability from the commit-enable value, so
        // a disabled commit view is dimmed and also ignores taps.
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.tvCommit, clickDoCommitAndroidViewViewOnClickListener, androidxDatabindingViewDataBindingSafeUnboxModelLoginCommitEnableGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each stub holds the proxy it forwards to. It is kept in a field and reused across
         * passes, so a new proxy only replaces this value.
         */
        private com.dorratec.account.me.account.LoginFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.me.account.LoginFragment.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller assign the result straight to the
            // view and clear its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // value is non-null whenever this stub is attached, because setValue returns null
                // instead of the stub for a null proxy.
                this.value.doCommit(arg0);
        }
    }
    /**
     * Uses the same reuse and null rules as the commit stub but forwards to goForgetPass.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.account.me.account.LoginFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.goForgetPass(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginFragment.ClickProxy value;
        public OnClickListenerImpl2 setValue(com.dorratec.account.me.account.LoginFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.goBack(arg0);
        }
    }
    /**
     * Uses the same reuse and null rules as the commit stub but forwards to goRegister.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dorratec.account.me.account.LoginFragment.ClickProxy value;
        public OnClickListenerImpl3 setValue(com.dorratec.account.me.account.LoginFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.goRegister(arg0);
        }
    }
}
