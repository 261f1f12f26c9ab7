/*
 * Implements the get-code screen binding. Each setter stores its variable, sets a dirty bit and
 * requests a rebind; executeBindings later turns the dirty bits into view updates. One long of
 * dirty flags, guarded by synchronizing on the binding, is shared by the setters, the LiveData
 * callbacks and executeBindings. executeBindings first computes each value whose inputs are dirty,
 * then writes to the views under the same masks, so a view is touched only when one of its inputs
 * changed. Three view-model LiveData are observed through slots 0 to 2, and the click handler is
 * reached through two reusable listener objects.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;
import account.BR;
import account.viewmodel.AccountSettingsViewModel;
import app.textbinding.TextBindingAdapters;
import ui.ViewMarginHelper;

public class PrivateGetCodeBindingImpl extends PrivateGetCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * These views have no public field in the base binding. They are kept here because dark mode
     * recolors them; bindings[0], bindings[5] and bindings[7] fill them.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Each listener is created on the first pass that has a handler and is reused afterwards, so a
     * rebind only swaps the handler inside it.
     */
    public OnClickListenerImpl submitListener;

    public OnClickListenerImpl1 backListener;

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes to codeSentFlag, titleRes and buttonRes. 0x8 marks
     * viewModel, 0x10 darkMode, 0x20 enabled, 0x40 clickHandler and 0x80 a full invalidate. Higher
     * bits are set only on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public PrivateGetCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Maps nine views. Index 0 is the ConstraintLayout, 1 rootBackground, 2 backIcon, 3
        // titleText, 4 nameView, 5 topDivider, 6 getCodeView, 7 bottomDivider and 8 submitButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PrivateGetCodeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 3 is the number of LiveData slots; ids 0 to 2 are the ones used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (com.dorratec.accountcoreui.widget.MeNameView) bindings[4]
            , (com.dorratec.accountcoreui.widget.MeGetCodeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clearing each tag removes the marker that mapping used to find the view, leaving the
        // view's tag free for other use.
        this.backIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (android.view.View) bindings[5];
        this.topDivider.setTag(null);
        this.bottomDivider = (android.view.View) bindings[7];
        this.bottomDivider.setTag(null);
        this.nameView.setTag(null);
        this.getCodeView.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootBackground.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies every value, including defaults for
        // variables that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full pass recomputes and
                // rewrites every view.
                mDirtyFlags = 0x80L;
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
        if (BR.viewModel == variableId) {
            setViewModel((account.viewmodel.AccountSettingsViewModel) variable);
        }
        else if (BR.darkMode == variableId) {
            setDarkMode((java.lang.Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment.GetCodeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable account.viewmodel.AccountSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDarkMode(@Nullable java.lang.Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment.GetCodeClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, codeSentFlag, by setting 0x1, so only the submit button's enabled state is
     * rebound. LiveData changes arrive with BR._all as the field id.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeSentFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, titleRes, by setting 0x2, which rebinds only the title text.
     */
    public final boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitleRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, buttonRes, by setting 0x4, which rebinds only the submit button text.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelButtonRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs during this pass marks
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSettingsViewModel viewModel = mViewModel;
        Boolean darkMode = mDarkMode;
        Boolean enabled = mEnabled;
        PrivateGetCodeFragment.GetCodeClickHandler clickHandler = mClickHandler;

        // values read from the view model's live data
        boolean viewModelCodeSentFlagValue;
        int viewModelTitleResValue;
        int viewModelButtonResValue;
        // Mask 0x8f covers the three LiveData bits plus viewModel and the full invalidate. Each
        // sub-block re-registers its slot, so swapping or nulling the model moves or drops the
        // observation. Example: setViewModel sets 0x8, which passes 0x89, 0x8a and 0x8c, so all
        // three values are re-read.
        if ((dirtyFlags & 0x8fL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Boolean> viewModelCodeSentFlag = viewModel != null ? viewModel.codeSentFlag : null;
                updateLiveDataRegistration(0, viewModelCodeSentFlag);
                // safeUnbox turns a missing or null value into false, and into 0 for the Integer
                // LiveData below.
                viewModelCodeSentFlagValue = ViewDataBinding.safeUnbox(viewModelCodeSentFlag != null ? viewModelCodeSentFlag.getValue() : null);
            }
            else {
                viewModelCodeSentFlagValue = false;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                LiveData<Integer> viewModelTitleRes = viewModel != null ? viewModel.titleRes : null;
                updateLiveDataRegistration(1, viewModelTitleRes);
                viewModelTitleResValue = ViewDataBinding.safeUnbox(viewModelTitleRes != null ? viewModelTitleRes.getValue() : null);
            }
            else {
                viewModelTitleResValue = 0;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                LiveData<Integer> viewModelButtonRes = viewModel != null ? viewModel.buttonRes : null;
                updateLiveDataRegistration(2, viewModelButtonRes);
                viewModelButtonResValue = ViewDataBinding.safeUnbox(viewModelButtonRes != null ? viewModelButtonRes.getValue() : null);
            }
            else {
                viewModelButtonResValue = 0;
            }
        }
        else {
            // These defaults never reach a view: each write below uses the same mask that guards
            // the matching read.
            viewModelButtonResValue = 0;
            viewModelCodeSentFlagValue = false;
            viewModelTitleResValue = 0;
        }

        // colors, drawables and margins that depend on dark mode
        boolean darkModeValue;
        int rootBackgroundColor;
        int titleTextColor;
        int topDividerColor;
        int rootLayoutColor;
        int bottomDividerColor;
        Drawable backIconDrawable;
        int getCodeViewMargin;
        int nameViewMargin;
        // Mask 0x90 covers dark mode or a full invalidate. A null darkMode unboxes to false, which
        // selects the light resources.
        if ((dirtyFlags & 0x90L) != 0) {
            darkModeValue = ViewDataBinding.safeUnbox(darkMode);
            if((dirtyFlags & 0x90L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x22a22a00L;
                }
                else {
                        dirtyFlags |= 0x11511500L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Each view takes a fixed pair of colors. For example, rootBackground gets
            // color_set_gray in dark mode and zyui_bg_5 in light mode.
            rootBackgroundColor = ViewDataBinding.getColorFromResource(rootBackground,
                    darkModeValue ? R.color.color_set_gray : R.color.zyui_bg_5);
            titleTextColor = ViewDataBinding.getColorFromResource(titleText,
                    darkModeValue ? R.color.com_color_white : R.color.com_color_black);
            topDividerColor = ViewDataBinding.getColorFromResource(topDivider,
                    darkModeValue ? R.color.com_color_white_15 : R.color.com_color_account_divider);
            rootLayoutColor = darkModeValue ? ViewDataBinding.getColorFromResource(rootLayout, R.color.com_color_black)
                    : ViewDataBinding.getColorFromResource(rootLayout, R.color.zyui_bg_5);
            bottomDividerColor = darkModeValue ? ViewDataBinding.getColorFromResource(bottomDivider, R.color.com_color_white_15)
                    : ViewDataBinding.getColorFromResource(bottomDivider, R.color.com_color_account_divider);
            backIconDrawable = darkModeValue
                    ? AppCompatResources.getDrawable(backIcon.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_white)
                    : AppCompatResources.getDrawable(backIcon.getContext(), com.dorratec.accountui.R.drawable.ic_zf_zhxt_return_black);
            // Dark mode gives getCodeView 56 and nameView 0; light mode gives 66 and 10. Each
            // value is passed to ViewMarginHelper.setMargin with 0 as its second value.
            getCodeViewMargin = darkModeValue ? 56 : 66;
            nameViewMargin = darkModeValue ? 0 : 10;
        }
        else {
            nameViewMargin = 0;
            rootLayoutColor = 0;
            bottomDividerColor = 0;
            backIconDrawable = null;
            rootBackgroundColor = 0;
            titleTextColor = 0;
            topDividerColor = 0;
            getCodeViewMargin = 0;
            darkModeValue = false;
        }

        boolean enabledValue;
        // Mask 0xb0 covers enabled, dark mode or a full invalidate. True adds 0x8000 and 0x80000;
        // false adds 0x4000 and 0x40000, the pair that selects the disabled-style block below.
        if ((dirtyFlags & 0xb0L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xb0L) != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x88000L;
                }
                else {
                        dirtyFlags |= 0x44000L;
                }
            }
        }
        else {
            enabledValue = false;
        }

        OnClickListenerImpl1 backClickListener;
        OnClickListenerImpl submitClickListener;
        // When no handler is set, both listeners become null, and the apply step removes any
        // earlier click listeners.
        if ((dirtyFlags & 0xc0L) != 0 && clickHandler != null) {
            // read clickHandler::onSubmitClick
            submitClickListener = ((submitListener == null) ? (submitListener = new OnClickListenerImpl(0)) : submitListener).setValue(clickHandler);
            // read clickHandler::onBackClick
            backClickListener = ((backListener == null) ? (backListener = new OnClickListenerImpl1(0)) : backListener).setValue(clickHandler);
        }
        else {
            submitClickListener = null;
            backClickListener = null;
        }

        // look of the submit button while it is disabled
        int submitButtonDisabledTextColor;
        Drawable submitButtonBackground;
        // This block runs only when enabled unboxed to false, since 0x44000 is set nowhere else.
        // darkMode is read again because darkModeValue stays at its false default when this pass
        // was triggered by enabled alone (0x20).
        if ((dirtyFlags & 0x44000L) != 0) {
            darkModeValue = ViewDataBinding.safeUnbox(darkMode);
            if((dirtyFlags & 0x90L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x22a22a00L;
                }
                else {
                        dirtyFlags |= 0x11511500L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags = darkModeValue ? dirtyFlags | 0x80000000L : dirtyFlags | 0x40000000L;
            }
            // Here 0x4000 and 0x40000 are always set together, so both a background and a disabled
            // text color are chosen. Example: with darkMode true this gives
            // shape_rectangle_register_white_corner_4 and selector_white_2_30.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (darkModeValue) {
                    submitButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                            com.dorratec.accountui.R.drawable.shape_rectangle_register_white_corner_4);
                }
                else {
                    submitButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                            com.dorratec.accountui.R.drawable.shape_rectangle_register_white_corner);
                }
            }
            else {
                submitButtonBackground = null;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (darkModeValue) {
                    submitButtonDisabledTextColor = ViewDataBinding.getColorFromResource(submitButton,
                            com.dorratec.accountui.R.color.selector_white_2_30);
                }
                else {
                    submitButtonDisabledTextColor = ViewDataBinding.getColorFromResource(submitButton,
                            com.dorratec.accountui.R.color.selector_black_2_30);
                }
            }
            else {
                submitButtonDisabledTextColor = 0;
            }
        }
        else {
            submitButtonDisabledTextColor = 0;
            submitButtonBackground = null;
        }

        int submitButtonTextColor;
        // An enabled button replaces the disabled background with the blue gradient and uses white
        // text. A disabled one keeps the values picked above. Example: enabled false in light mode
        // gives the white_corner shape and selector_black_2_30.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (enabledValue) {
                submitButtonBackground = AppCompatResources.getDrawable(submitButton.getContext(),
                        com.dorratec.ui.R.drawable.selector_btn_big_blue_gradients);
            }
            submitButtonTextColor = enabledValue ? ViewDataBinding.getColorFromResource(submitButton, R.color.com_color_white) : submitButtonDisabledTextColor;
        }
        else {
            submitButtonBackground = null;
            submitButtonTextColor = 0;
        }

        // The apply step begins here; each write is guarded by the same mask as the value it uses,
        // so a computed default never overwrites a view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // The dark-mode inputs are applied together. nameView and getCodeView get the flag itself
        // plus their margins.
        if ((dirtyFlags & 0x90L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(topDividerColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(bottomDividerColor));
            this.nameView.setDarkMode(darkModeValue);
            ViewMarginHelper.setMargin(this.nameView, nameViewMargin, 0);
            this.getCodeView.setDarkMode(darkModeValue);
            ViewMarginHelper.setMargin(this.getCodeView, getCodeViewMargin, 0);
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.rootBackground, Converters.convertColorToDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
            this.submitButton.setTextColor(submitButtonTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Enabled state follows the view model's codeSentFlag, not the enabled variable. A
            // null model or a null value leaves the button disabled.
            this.submitButton.setEnabled(viewModelCodeSentFlagValue);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // Button text comes from buttonRes and title text from titleRes, each rebound only
            // when its own LiveData or the model changes.
            TextBindingAdapters.setTextRes(this.submitButton, viewModelButtonResValue, true, null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextBindingAdapters.setTextRes(this.titleText, viewModelTitleResValue, true, null);
        }
    }

    // forwards clicks on the submit button to the click handler
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Read at click time, so a rebind that swaps the handler takes effect without installing a
         * new listener.
         */
        public PrivateGetCodeFragment.GetCodeClickHandler value;

        public OnClickListenerImpl() {}

        /**
         * Returning null for a null handler lets the chained call in executeBindings yield no
         * listener instead of one that would call a null handler.
         */
        public OnClickListenerImpl setValue(PrivateGetCodeFragment.GetCodeClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            value.onSubmitClick(view);
        }

        public OnClickListenerImpl(int i) {}
    }

    // forwards clicks on the back icon to the click handler
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public PrivateGetCodeFragment.GetCodeClickHandler value;

        public OnClickListenerImpl1() {}

        /**
         * Same null handling as the submit listener: a null handler yields no listener.
         */
        public OnClickListenerImpl1 setValue(PrivateGetCodeFragment.GetCodeClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to onBackClick of whatever handler was set on the last pass.
            value.onBackClick(view);
        }

        public OnClickListenerImpl1(int i) {}
    }
}
