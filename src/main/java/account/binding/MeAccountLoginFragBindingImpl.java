/*
 * Keeps the login layout's views in step with three variables (view model, dark-mode flag,
 * presenter) and two LiveData fields of the view model. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the flags,
 * recomputes only the values whose bits are set, and pushes them to the views. Dark mode picks
 * colours and the back icon. loginActive sets the login button's alpha and clickability.
 * loginTitleRes supplies the remember box's text. The presenter is wrapped in four cached click
 * adapters, one per button.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountcoreui.widget.MePassView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.LoginFragment;
import agreement.AgreementDialogText;
import app.textbinding.TextBindingAdapters;
import variables.BindingVariables;
import account.viewmodel.AccountViewModel;

public class MeAccountLoginFragBindingImpl extends MeAccountLoginFragBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon view is the one view found by its id, and it lands in slot 12 of the 13-slot
        // bindings array; the other bound views are located through their binding tags.
        sViewsWithIds.put(R.id.iv_title, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The two plain views in slots 5 and 7 carry no logic; the binding only sets their background
     * to the divider colour for the current mode.
     */
    @NonNull
    public final View mboundView5;
    @NonNull
    public final View mboundView7;
    // cached click listeners
    public LoginClickHandlerImpl mPresenterLoginClickHandlerOnLoginClickAndroi;
    public LoginClickHandlerImpl1 mPresenterLoginClickHandlerOnBackClickAndroid;
    public LoginClickHandlerImpl2 mPresenterLoginClickHandlerOnForgetPassClickAn;
    public LoginClickHandlerImpl3 mPresenterLoginClickHandlerOnRegisterClickAndr;
    /**
     * Bit meanings: 0x1 loginTitleRes value changed, 0x2 loginActive value changed, 0x4 view model
     * set, 0x8 dark mode set, 0x10 presenter set, 0x20 full refresh. The initial -1 has every bit
     * set until the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public MeAccountLoginFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one for each bound view index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MeAccountLoginFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching ids 0 and 1 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (MeNameView) bindings[4]
            , (MePassView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each bound view except iconView has its binding tag cleared once it has been resolved;
        // iconView was found by id and has no such tag.
        this.agreeBox.setTag(null);
        this.rememberBox.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.nameView.setTag(null);
        this.passView.setTag(null);
        this.loginButton.setTag(null);
        this.forgotButton.setTag(null);
        this.titleText.setTag(null);
        this.registerButton.setTag(null);
        // Tags the root so DataBindingUtil can later find this binding from the root view.
        setRootTag(root);
        // Forces the first binding pass to apply every value, including the agreement text that
        // only the full-refresh bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 appears in every mask that executeBindings
                // tests, so it alone recomputes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and field callbacks use to write the flags.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (BindingVariables.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        }
        else if (BindingVariables.presenter == variableId) {
            setPresenter((LoginFragment.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the property are told first; the views themselves change only on the rebind
        // requested next.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDarkMode(@Nullable Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.darkMode);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LoginFragment.LoginClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots given to updateLiveDataRegistration in executeBindings: 0 is
        // loginTitleRes and 1 is loginActive. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginTitleRes((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginActive((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoginTitleRes(MutableLiveData<Integer> ViewModelLoginTitleRes, int fieldId) {
        // Only a whole-value change (_all) marks the field dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginActive(MutableLiveData<Boolean> ViewModelLoginActive, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running mid-pass cannot mix old and
        // new values within one pass.
        AccountViewModel viewModel = mViewModel;
        Boolean darkMode = mDarkMode;
        LoginFragment.LoginClickHandler presenter = mPresenter;
        int viewModelLoginTitleResGetValue = 0;
        Integer viewModelLoginTitleResValue = null;
        Drawable backButtonDrawable = null;
        int rememberBoxTextColor = 0;
        boolean viewModelLoginActiveGetValue = false;
        Boolean viewModelLoginActiveValue = null;
        boolean darkModeValue = false;
        LiveData<Integer> viewModelLoginTitleRes = null;
        int forgetButtonColor = 0;
        int titleTextColor = 0;
        int dividerBottomColor = 0;
        LiveData<Boolean> viewModelLoginActive = null;
        int dividerTopColor = 0;
        int rootLayoutColor = 0;
        LoginClickHandlerImpl presenterOnLoginClick = null;
        LoginClickHandlerImpl1 presenterOnBackClick = null;
        LoginClickHandlerImpl2 presenterOnForgetPassClick = null;
        LoginClickHandlerImpl3 presenterOnRegisterClick = null;

        float viewModelLoginActiveFloat = 0;
        // 0x37 is every bit except dark mode (0x8), so this block runs only when view-model or
        // presenter state may have changed.
        if ((dirtyFlags & 0x37L) != 0) {


                // 0x25 = full refresh, view model set, or title value changed.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loginTitleRes
                            viewModelLoginTitleRes = viewModel.loginTitleRes;
                        }
                        // Re-points observer slot 0 at the current LiveData. With a null view
                        // model the LiveData is null, so the field is no longer observed, its
                        // value unboxes to 0, and rememberBox receives resource id 0.
                        updateLiveDataRegistration(0, viewModelLoginTitleRes);


                        if (viewModelLoginTitleRes != null) {
                            // read viewModel.loginTitleRes.getValue()
                            viewModelLoginTitleResValue = viewModelLoginTitleRes.getValue();
                        }
                    // read safeUnbox(viewModel.loginTitleRes.getValue())
                    viewModelLoginTitleResGetValue = ViewDataBinding.safeUnbox(viewModelLoginTitleResValue);
                }
                // 0x36 adds the presenter bit (0x10) to the loginActive bits, because the login
                // click setter below needs both. A presenter change alone therefore still re-reads
                // loginActive instead of passing the default false.
                if ((dirtyFlags & 0x36L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loginActive
                            viewModelLoginActive = viewModel.loginActive;
                        }
                        // Same re-registration for slot 1. A null view model or a null value
                        // unboxes to false, so login shows as inactive.
                        updateLiveDataRegistration(1, viewModelLoginActive);


                        if (viewModelLoginActive != null) {
                            // read viewModel.loginActive.getValue()
                            viewModelLoginActiveValue = viewModelLoginActive.getValue();
                        }
                    // read safeUnbox(viewModel.loginActive.getValue())
                    viewModelLoginActiveGetValue = ViewDataBinding.safeUnbox(viewModelLoginActiveValue);
                    if((dirtyFlags & 0x26L) != 0) {
                        if(viewModelLoginActiveGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read (safeUnbox(viewModel.loginActive.getValue())) ? (1.0f) : (0.4f)
                        viewModelLoginActiveFloat = ((viewModelLoginActiveGetValue) ? (1.0f) : (0.4f));
                }
        }
        // 0x28 = full refresh or dark mode set. A null darkMode unboxes to false and selects the
        // light colours and the black back icon; each colour is resolved through the context of
        // the view it is applied to.
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(darkMode)
                darkModeValue = ViewDataBinding.safeUnbox(darkMode);
                if((dirtyFlags & 0x28L) != 0) {
                    if(darkModeValue) {
                            dirtyFlags |= 0x2a8a80L;
                    }
                    else {
                            dirtyFlags |= 0x154540L;
                    }
                }

                // read (safeUnbox(darkMode)) ? (@color/com_color_account_gray_light) : (@color/com_color_account_gray)
                rememberBoxTextColor = ((darkModeValue) ? (getColorFromResource(rememberBox, com.dorratec.accountcoreui.R.color.com_color_account_gray_light)) : (getColorFromResource(rememberBox, com.dorratec.accountcoreui.R.color.com_color_account_gray)));
                // read (safeUnbox(darkMode)) ? (@color/com_color_white_15) : (@color/com_color_account_divider)
                dividerTopColor = ((darkModeValue) ? (getColorFromResource(mboundView5, com.dorratec.accountcoreui.R.color.com_color_white_15)) : (getColorFromResource(mboundView5, com.dorratec.accountcoreui.R.color.com_color_account_divider)));
                // read (safeUnbox(darkMode)) ? (@color/com_color_account_gray_light) : (@color/com_color_account_gray)
                titleTextColor = ((darkModeValue) ? (getColorFromResource(titleText, com.dorratec.accountcoreui.R.color.com_color_account_gray_light)) : (getColorFromResource(titleText, com.dorratec.accountcoreui.R.color.com_color_account_gray)));
                // read (safeUnbox(darkMode)) ? (@color/com_color_white_15) : (@color/com_color_account_divider)
                dividerBottomColor = ((darkModeValue) ? (getColorFromResource(mboundView7, com.dorratec.accountcoreui.R.color.com_color_white_15)) : (getColorFromResource(mboundView7, com.dorratec.accountcoreui.R.color.com_color_account_divider)));

                // read (AppCompatResources.getDrawable(backButton.getContext(), (safeUnbox(darkMode)) ? (R.drawable.ic_zf_zhxt_return_white) : (R.drawable.ic_zf_zhxt_return_black)))
                backButtonDrawable = AppCompatResources.getDrawable(backButton.getContext(), ((darkModeValue) ? (R.drawable.ic_zf_zhxt_return_white) : (R.drawable.ic_zf_zhxt_return_black)));

                // read (safeUnbox(darkMode)) ? (@color/com_color_black) : (@color/com_color_white)
                rootLayoutColor = ((darkModeValue) ? (getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_black)) : (getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_white)));
                // read (safeUnbox(darkMode)) ? (@color/com_color_account_gray_light) : (@color/com_color_account_gray)
                forgetButtonColor = ((darkModeValue) ? (getColorFromResource(forgotButton, com.dorratec.accountcoreui.R.color.com_color_account_gray_light)) : (getColorFromResource(forgotButton, com.dorratec.accountcoreui.R.color.com_color_account_gray)));
        }
        if ((dirtyFlags & 0x36L) != 0) {
                // The login adapter is refreshed under the wider 0x36 mask, so setOnClick always
                // gets the listener together with a freshly read active state.
                if (presenter != null) {
                    // read presenter::onLoginClick
                    presenterOnLoginClick = ((mPresenterLoginClickHandlerOnLoginClickAndroi == null) ? (mPresenterLoginClickHandlerOnLoginClickAndroi = new LoginClickHandlerImpl(0)) : mPresenterLoginClickHandlerOnLoginClickAndroi).setValue(presenter);
                }
                // With a null presenter these three stay null, and the setOnClickListener calls
                // below then clear any listeners left from an earlier presenter.
                if (((dirtyFlags & 0x30L) != 0) && (presenter != null)) {
                    // read presenter::onBackClick
                    presenterOnBackClick = ((mPresenterLoginClickHandlerOnBackClickAndroid == null) ? (mPresenterLoginClickHandlerOnBackClickAndroid = new LoginClickHandlerImpl1(0)) : mPresenterLoginClickHandlerOnBackClickAndroid).setValue(presenter);
                    // read presenter::onForgetPassClick
                    presenterOnForgetPassClick = ((mPresenterLoginClickHandlerOnForgetPassClickAn == null) ? (mPresenterLoginClickHandlerOnForgetPassClickAn = new LoginClickHandlerImpl2(0)) : mPresenterLoginClickHandlerOnForgetPassClickAn).setValue(presenter);
                    // read presenter::onRegisterClick
                    presenterOnRegisterClick = ((mPresenterLoginClickHandlerOnRegisterClickAndr == null) ? (mPresenterLoginClickHandlerOnRegisterClickAndr = new LoginClickHandlerImpl3(0)) : mPresenterLoginClickHandlerOnRegisterClickAndr).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The agreement text depends on no variable, so only the full-refresh bit reapplies
            // it.
            this.agreeBox.setText(AgreementDialogText.getText(getRoot().getContext()));
        }
        // The values computed above are applied only under the same dark-mode mask. Outside it
        // they are still zero and must not reach the views.
        if ((dirtyFlags & 0x28L) != 0) {
            this.rememberBox.setTextColor(rememberBoxTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backButtonDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootLayoutColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(dividerTopColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(dividerBottomColor));
            // The same unboxed flag goes to the custom name and password views, so they follow the
            // screen's mode.
            this.nameView.setDarkMode(darkModeValue);
            this.passView.setDarkMode(darkModeValue);
            this.forgotButton.setTextColor(forgetButtonColor);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // rememberBox's text comes from the view model's loginTitleRes value; the integer is 0
            // when that value or its LiveData is missing.
            TextBindingAdapters.setTextRes(this.rememberBox, viewModelLoginTitleResGetValue, true, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.backButton.setOnClickListener(presenterOnBackClick);
            this.forgotButton.setOnClickListener(presenterOnForgetPassClick);
            this.registerButton.setOnClickListener(presenterOnRegisterClick);
        }
        // Alpha is 1.0f when loginActive holds true and 0.4f otherwise, so a null value dims the
        // button to 0.4. The SDK check is there because View.setAlpha exists only from API 11.
        if (((dirtyFlags & 0x26L) != 0) && (getBuildSdkInt() >= 11)) {
            this.loginButton.setAlpha(viewModelLoginActiveFloat);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // login listener is attached and the button is clickable only while login is active
            ViewBindingAdapter.setOnClick(this.loginButton, presenterOnLoginClick, viewModelLoginActiveGetValue);
        }
    }

    /**
     * Adapts View.OnClickListener to the presenter's onLoginClick. setValue returns null for a
     * null presenter so the caller stores no listener; onClick relies on value being non-null,
     * which holds because the instance is attached only after setValue returned this.
     */
    public static class LoginClickHandlerImpl implements View.OnClickListener {
        public LoginFragment.LoginClickHandler value;

        public LoginClickHandlerImpl() {}

        public LoginClickHandlerImpl setValue(LoginFragment.LoginClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            value.onLoginClick(view);
        }

        public LoginClickHandlerImpl(int i) {}
    }

    /**
     * Same adapter pattern, forwarding to onBackClick.
     */
    public static class LoginClickHandlerImpl1 implements View.OnClickListener {
        public LoginFragment.LoginClickHandler value;

        public LoginClickHandlerImpl1() {}

        public LoginClickHandlerImpl1 setValue(LoginFragment.LoginClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            value.onBackClick(view);
        }

        public LoginClickHandlerImpl1(int i) {}
    }

    /**
     * Same adapter pattern, forwarding to onForgetPassClick.
     */
    public static class LoginClickHandlerImpl2 implements View.OnClickListener {
        public LoginFragment.LoginClickHandler value;

        public LoginClickHandlerImpl2() {}

        public LoginClickHandlerImpl2 setValue(LoginFragment.LoginClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            value.onForgetPassClick(view);
        }

        public LoginClickHandlerImpl2(int i) {}
    }

    /**
     * Same adapter pattern, forwarding to onRegisterClick.
     */
    public static class LoginClickHandlerImpl3 implements View.OnClickListener {
        public LoginFragment.LoginClickHandler value;

        public LoginClickHandlerImpl3() {}

        public LoginClickHandlerImpl3 setValue(LoginFragment.LoginClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            value.onRegisterClick(view);
        }

        public LoginClickHandlerImpl3(int i) {}
    }
}
