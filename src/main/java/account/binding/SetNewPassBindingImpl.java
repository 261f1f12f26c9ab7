/*
 * Applies the view model, the dark mode flag and the presenter to the set-new-password screen
 * through a dirty bit mask, mDirtyFlags. The bits are 0x1 resetPassFlag, 0x2 viewModel, 0x4
 * darkMode, 0x8 presenter and 0x10 all. Setters OR in their bit and request a rebind.
 * executeBindings takes and clears the mask under the lock, re-reads only the inputs whose bits
 * are set, then writes to the views. resetPassFlag is observed as LiveData in slot 0, so a change
 * to it updates the submit button without any setter call. Dark mode selects colors and drawables
 * for every styled view, and the presenter is wrapped in two cached listener stubs.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import account.ids.BR;
import account.viewmodel.AccountSettingsViewModel;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.set.privacy.SetNewPassFragment;

public class SetNewPassBindingImpl extends SetNewPassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id lookup table is used; mapBindings places all ten views of the layout into the
        // bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public ConfirmClickListener mPresenterOnSubmitClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields persist between passes: executeBindings creates each stub once, then
     * only swaps the presenter inside it.
     */
    public BackClickListener mPresenterOnBackClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like mboundView0, the root ConstraintLayout at bindings[0], mboundView5 and mboundView7 are
     * held only in this class; all three take color backgrounds that follow dark mode.
     */
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.view.View mboundView7;

    /**
     * The bindings array has ten slots, indices 0 to 9, one for each mapped view.
     */
    public SetNewPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SetNewPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots: only slot 0, for resetPassFlag, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.dorratec.accountcoreui.widget.MePassView) bindings[4]
            , (com.dorratec.accountcoreui.widget.MePassView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Resets the tags of every bound view, including the three held only here. setRootTag then
        // tags the root, and invalidateAll schedules the first full bind.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.firstPassView.setTag(null);
        this.secondPassView.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this one bit refreshes
                // every bound view.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the BR id. Unknown ids return false with no change, and a value of the
        // wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((account.viewmodel.AccountSettingsViewModel) variable);
        }
        else if (BR.darkMode == variableId) {
            setDarkMode((java.lang.Boolean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable account.viewmodel.AccountSettingsViewModel ViewModel) {
        // The view model itself is not observed; only another call to this setter marks bit 0x2.
        // Its resetPassFlag is observed separately in slot 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of touching
        // the views here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDarkMode(@Nullable java.lang.Boolean DarkMode) {
        // Bit 0x4 makes executeBindings recompute every dark-mode color and drawable.
        this.darkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler Presenter) {
        // Bit 0x8 rebuilds both click listeners. The submit path also re-reads resetPassFlag,
        // because 0x8 falls inside mask 0x1b.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; a change there sets bit 0x1 and returns true to
        // request a rebind, and anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResetPassFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResetPassFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResetPassFlag, int fieldId) {
        // Only BR._all marks the flag dirty; other field ids return false and leave the mask
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // new bit and schedules another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSettingsViewModel viewModel = this.viewModel;
        java.lang.Boolean darkMode = this.darkMode;
        SetNewPassFragment.ClickHandler presenter = this.presenter;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlagFloat10F04F = 0;
        LiveData viewModelResetPassFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlag = false;
        ConfirmClickListener presenterOnSubmitClickAndroidViewViewOnClickListener = null;
        BackClickListener presenterOnBackClickAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDarkMode = false;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorZyuiText1 = 0;
        int darkModeComDorratecAccountuiColorColorSetGrayComDorratecAccountcoreuiColorZyuiBg5 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorComColorBlack = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhite15ComDorratecAccountuiColorComColorAccountDivider = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorBlackComDorratecAccountcoreuiColorZyuiBg5 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeMboundView7ComColorWhite15ComColorAccountDivider = 0;
        Drawable androidxAppcompatContentResResourcesGetDrawableBackButtonContextDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnWhiteDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnBlack = null;
        Drawable androidxAppcompatContentResResourcesGetDrawableSubmitButtonContextComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner4ComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner = null;
        int androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountcoreuiColorComColorBlack60ComDorratecAccountuiColorComColorAccountGrayLight = 0;

        // 0x1b covers the flag, view model, presenter and all bits. Any of them re-reads
        // resetPassFlag and rebuilds the submit listener together, because setOnClick below needs
        // both.
        if ((dirtyFlags & 0x1bL) != 0) {
                // With a null view model, viewModelResetPassFlag stays null.
                if (viewModel != null) {
                    // read viewModel.resetPassFlag
                    viewModelResetPassFlag = viewModel.resetPassFlag;
                }
            // Re-registers slot 0 on the current LiveData and drops the observer on any previous
            // one; a null here leaves slot 0 unregistered, and the flag reads as false.
            updateLiveDataRegistration(0, viewModelResetPassFlag);

                // With a null presenter the submit listener stays null, so setOnClick below clears
                // the submit button's listener.
                if (presenter != null) {
                    // read presenter::onSubmitClick
                    presenterOnSubmitClickAndroidViewViewOnClickListener = (((null == mPresenterOnSubmitClickAndroidViewViewOnClickListener) ? (mPresenterOnSubmitClickAndroidViewViewOnClickListener = new ConfirmClickListener(0)) : mPresenterOnSubmitClickAndroidViewViewOnClickListener)).setValue(presenter);
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resetPassFlag)
                androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlag = ViewDataBinding.safeUnbox(viewModelResetPassFlag != null ? (java.lang.Boolean) viewModelResetPassFlag.getValue() : null);
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlag) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0x13 limits the alpha update to flag, view model or all changes. safeUnbox has
            // already turned a null LiveData or null value into false, so true gives alpha 1.0f,
            // while false or null gives 0.4f.
            if ((dirtyFlags & 0x13L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resetPassFlag) ? 1.0f : 0.4f
                androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlagFloat10F04F = ((androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlag) ? (1.0f) : (0.4f));
            }
            // The back listener depends only on the presenter and the all bit (mask 0x18); without
            // a presenter it stays null, and the back button's listener is cleared.
            if ((dirtyFlags & 0x18L) != 0 && presenter != null) {
                // read presenter::onBackClick
                presenterOnBackClickAndroidViewViewOnClickListener = (((null == mPresenterOnBackClickAndroidViewViewOnClickListener) ? (mPresenterOnBackClickAndroidViewViewOnClickListener = new BackClickListener(0)) : mPresenterOnBackClickAndroidViewViewOnClickListener)).setValue(presenter);
            }
        }

        // 0x14 means darkMode or all. safeUnbox maps a null darkMode to false, so null takes the
        // second resource of every choice below. For example, the root background becomes
        // zyui_bg_5 instead of com_color_black, and the hint text becomes com_color_black_60
        // instead of com_color_account_gray_light. Each color and drawable is resolved with the
        // context of the view that receives it.
        if ((dirtyFlags & 0x14L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode)
                androidxDatabindingViewDataBindingSafeUnboxDarkMode = ViewDataBinding.safeUnbox(darkMode);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                        dirtyFlags |= 0x1545540L;
                }
                else {
                        dirtyFlags |= 0xaa2aa0L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_white : @color/zyui_text_1
                androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorZyuiText1 = getColorFromResource(submitButton, androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.com_color_white : R.color.zyui_text_1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/color_set_gray : @color/zyui_bg_5
                darkModeComDorratecAccountuiColorColorSetGrayComDorratecAccountcoreuiColorZyuiBg5 = ((androidxDatabindingViewDataBindingSafeUnboxDarkMode) ? (getColorFromResource(backgroundView, R.color.color_set_gray)) : (getColorFromResource(backgroundView, R.color.zyui_bg_5)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_white : @color/com_color_black
                androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorComColorBlack = getColorFromResource(titleText, androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.com_color_white : R.color.com_color_black);
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_white_15 : @color/com_color_account_divider
                androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhite15ComDorratecAccountuiColorComColorAccountDivider = ((androidxDatabindingViewDataBindingSafeUnboxDarkMode) ? (getColorFromResource(mboundView5, R.color.com_color_white_15)) : (getColorFromResource(mboundView5, R.color.com_color_account_divider)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_black : @color/zyui_bg_5
                androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorBlackComDorratecAccountcoreuiColorZyuiBg5 = getColorFromResource(mboundView0, androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.com_color_black : R.color.zyui_bg_5);
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_white_15 : @color/com_color_account_divider
                androidxDatabindingViewDataBindingSafeUnboxDarkModeMboundView7ComColorWhite15ComColorAccountDivider = ((androidxDatabindingViewDataBindingSafeUnboxDarkMode) ? (getColorFromResource(mboundView7, R.color.com_color_white_15)) : (getColorFromResource(mboundView7, R.color.com_color_account_divider)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @drawable/ic_zf_zhxt_return_white : @drawable/ic_zf_zhxt_return_black
                androidxAppcompatContentResResourcesGetDrawableBackButtonContextDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnWhiteDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnBlack = AppCompatResources.getDrawable(backButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxDarkMode ? com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white : com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black);
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @drawable/shape_rectangle_register_white_corner_4 : @drawable/shape_rectangle_register_white_corner
                androidxAppcompatContentResResourcesGetDrawableSubmitButtonContextComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner4ComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner = ((androidxDatabindingViewDataBindingSafeUnboxDarkMode) ? (AppCompatResources.getDrawable(submitButton.getContext(), com.dorratec.accountui.R.drawable.shape_rectangle_register_white_corner_4)) : (AppCompatResources.getDrawable(submitButton.getContext(), com.dorratec.accountui.R.drawable.shape_rectangle_register_white_corner)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(darkMode) ? @color/com_color_account_gray_light : @color/com_color_black_60
                androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountcoreuiColorComColorBlack60ComDorratecAccountuiColorComColorAccountGrayLight = getColorFromResource(hintText, androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.com_color_account_gray_light : R.color.com_color_black_60);
        }
        // Set only on presenter or all changes; a null listener here removes the back button's
        // click handling.
        if ((dirtyFlags & 0x18L) != 0) {
            this.backButton.setOnClickListener(presenterOnBackClickAndroidViewViewOnClickListener);
        }
        // All dark-mode styling is applied together. Color backgrounds are wrapped through
        // convertColorToDrawable, the submit button gets one of its two shape drawables, and both
        // MePassView instances receive the same flag through setDarkMode.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, androidxAppcompatContentResResourcesGetDrawableBackButtonContextDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnWhiteDarkModeComDorratecAccountuiDrawableIcZfZhxtReturnBlack);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorBlackComDorratecAccountcoreuiColorZyuiBg5));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhite15ComDorratecAccountuiColorComColorAccountDivider));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDarkModeMboundView7ComColorWhite15ComColorAccountDivider));
            this.firstPassView.setDarkMode(androidxDatabindingViewDataBindingSafeUnboxDarkMode);
            this.secondPassView.setDarkMode(androidxDatabindingViewDataBindingSafeUnboxDarkMode);
            ViewBindingAdapter.setBackground(this.submitButton, androidxAppcompatContentResResourcesGetDrawableSubmitButtonContextComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner4ComDorratecAccountuiDrawableShapeRectangleRegisterWhiteCorner);
            this.submitButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorZyuiText1);
            this.hintText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountcoreuiColorComColorBlack60ComDorratecAccountuiColorComColorAccountGrayLight);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDarkModeComDorratecAccountuiColorComColorWhiteComDorratecAccountuiColorComColorBlack);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(darkModeComDorratecAccountuiColorColorSetGrayComDorratecAccountcoreuiColorZyuiBg5));
        }
        // Alpha is written only on API 11 and above, where View.setAlpha exists.
        if ((dirtyFlags & 0x13L) != 0 && getBuildSdkInt() >= 11) {
            this.submitButton.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlagFloat10F04F);
        }
        // Attaches the submit listener, then sets clickable to resetPassFlag, so a false or null
        // flag leaves the button non-clickable; both values come from the 0x1b block.
        if ((dirtyFlags & 0x1bL) != 0) {
            ViewBindingAdapter.setOnClick(this.submitButton, presenterOnSubmitClickAndroidViewViewOnClickListener, androidxDatabindingViewDataBindingSafeUnboxViewModelResetPassFlag);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * ConfirmClickListener forwards clicks to the presenter's onSubmitClick; value holds that
         * presenter and is replaced on each bind that has a non-null presenter.
         */
        public com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler value;
        public ConfirmClickListener() {
        }
        /**
         * Returns null for a null presenter, so the caller stores a null listener and the view
         * ends up with none; otherwise it returns this same stub, reused across binds.
         */
        public ConfirmClickListener setValue(com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the stub reaches a view only when setValue returned
            // it, and executeBindings calls setValue only with a non-null presenter.
            this.value.onSubmitClick(arg0);
        }
        /**
         * The int argument is ignored; executeBindings creates the stub with 0.
         */
        public ConfirmClickListener(int i) {
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * BackClickListener does the same for onBackClick: value holds the presenter that clicks
         * are forwarded to.
         */
        public com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler value;
        public BackClickListener() {
        }
        /**
         * Same contract as ConfirmClickListener.setValue: a null presenter yields a null listener,
         * which clears the back button's click handling.
         */
        public BackClickListener setValue(com.dorratec.accountui.set.privacy.SetNewPassFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
        public BackClickListener(int i) {
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
