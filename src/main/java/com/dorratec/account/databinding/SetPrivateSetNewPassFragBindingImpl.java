/*
 * Keeps the new-password screen's back and commit views in step with a PrivateViewModel and a
 * click proxy. Setting model or click, invalidateAll, or a change in the one observed LiveData,
 * the commit enable flag, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads the enable value, sets the commit text's alpha and
 * clickable state from it, and attaches listeners that forward to the proxy's doCommit and goBack.
 * The title and both password views are only looked up by id.
 */
package com.dorratec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class SetPrivateSetNewPassFragBindingImpl extends SetPrivateSetNewPassFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title, mnv_pass_first and mpv_pass_second are found by id into indexes 3 to 5 and
        // receive no values from executeBindings.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.mnv_pass_first, 4);
        sViewsWithIds.put(R.id.mpv_pass_second, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl1 mClickDoCommitAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mClickGoBackAndroidViewViewOnClickListener;

    public SetPrivateSetNewPassFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a six-slot array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SetPrivateSetNewPassFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, the commit enable LiveData; back and commit come
        // from bound indexes 1 and 2, title from id index 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dorratec.account.me.account.widget.MePassView) bindings[4]
            , (com.dorratec.account.me.account.widget.MePassView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the bound views, back, root and commit, have their layout tags cleared before
        // setRootTag links the root to this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in masks 0xf, 0xb and 0xc, so it alone drives every view update
                // on the first pass.
                mDirtyFlags = 0x8L;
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

    /**
     * An undeclared id returns false; a value of the wrong type for model or click throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorratec.account.set.privacy.PrivateViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorratec.account.set.privacy.PrivateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in 0xf and 0xb, so a new model re-reads setPassCommitEnable, moves the
            // slot 0 observer, and reapplies alpha and clickable state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 rebuilds both listeners and, through mask 0xf, re-reads the enable value,
            // but alpha is not reapplied because 0xb leaves it out.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSetPassCommitEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSetPassCommitEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSetPassCommitEnable, int fieldId) {
        // The enable LiveData reports a change with BR._all, which sets bit 0x1 so the next pass
        // updates alpha and clickable state.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and reset under the lock so a change during the update sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewAlphaModelSetPassCommitEnableIntF = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSetPassCommitEnable = null;
        com.dorratec.account.set.privacy.PrivateViewModel model = mModel;
        boolean safeUnboxModelSetPassCommitEnable = false;
        OnClickListenerImpl1 clickDoCommitListener = null;
        OnClickListenerImpl clickGoBackListener = null;
        com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy clickProxy = mClick;

        // Mask 0xf matches any input bit, so every pass re-reads the enable value and refreshes
        // the commit listener.
        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.setPassCommitEnable
                    modelSetPassCommitEnable = model.setPassCommitEnable;
                }
                // null here drops the previous slot 0 observer; a LiveData is observed only while
                // a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, modelSetPassCommitEnable);


                // safeUnbox maps a null Boolean to false, leaving commit disabled.
                if (modelSetPassCommitEnable != null) {
                    // read model.setPassCommitEnable.getValue()
                    java.lang.Boolean modelSetPassCommitEnableGetValue = modelSetPassCommitEnable.getValue();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.setPassCommitEnable.getValue())
                    safeUnboxModelSetPassCommitEnable = androidx.databinding.ViewDataBinding.safeUnbox(modelSetPassCommitEnableGetValue);
                }

            if ((dirtyFlags & 0xbL) != 0) {
                if (safeUnboxModelSetPassCommitEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // read safeUnboxModelSetPassCommitEnable ? 1.0f : 0.4f
                viewAlphaModelSetPassCommitEnableIntF = ((safeUnboxModelSetPassCommitEnable) ? (1.0f) : (0.4f));
                // Example: enable true with click set gives alpha 1.0, a clickable commit view and
                // a doCommit listener; enable false gives alpha 0.4 and an unclickable view that
                // still holds the listener.
                if (clickProxy != null) {
                    // read click::doCommit
                    if (mClickDoCommitAndroidViewViewOnClickListener == null) {
                        mClickDoCommitAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    clickDoCommitListener = mClickDoCommitAndroidViewViewOnClickListener.setValue(clickProxy);
                }
        }
        // The back listener depends only on click and invalidate, so model changes leave it alone.
        if ((dirtyFlags & 0xcL) != 0) {



                if (clickProxy != null) {
                    // read click::goBack
                    if (mClickGoBackAndroidViewViewOnClickListener == null) {
                        mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickGoBackListener = mClickGoBackAndroidViewViewOnClickListener.setValue(clickProxy);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener, when click is null, removes the back image's handler.
            this.ivBack.setOnClickListener(clickGoBackListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // setAlpha needs API level 11; the alpha is applied only when enable, model or
            // invalidate changed.
            if(getBuildSdkInt() >= 11) {
                this.tvCommit.setAlpha(viewAlphaModelSetPassCommitEnableIntF);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The enable value becomes the clickable flag after the listener is set, so disabling
            // commit stops clicks without removing the listener.
            ViewBindingAdapter.setOnClick(this.tvCommit, clickDoCommitListener, safeUnboxModelSetPassCommitEnable);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy value;
        public OnClickListenerImpl1 setValue(com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy value) {
            this.value = value;
            // A null proxy yields null so the view's listener is cleared instead of pointing at a
            // null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doCommit(arg0); 
        }
    }
    /**
     * Here OnClickListenerImpl forwards goBack and OnClickListenerImpl1 forwards doCommit, the
     * reverse of the get-code binding's classes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy value;
        public OnClickListenerImpl setValue(com.dorratec.account.set.privacy.SetNewPassFragment.ClickProxy value) {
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
        flag 0 (0x1L): model.setPassCommitEnable
        flag 1 (0x2L): model
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(model.setPassCommitEnable.getValue())? 1.0f: 0.4f
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.setPassCommitEnable.getValue())? 1.0f: 0.4f
    flag mapping end*/
}
