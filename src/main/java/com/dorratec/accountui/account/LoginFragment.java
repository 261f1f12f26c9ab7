/*
 * Shows the account-and-password login form and submits it through the activity's shared
 * AccountViewModel. A checkbox switches between two account input modes and clears both fields,
 * and every text change recomputes whether login is active. The view model's values become a
 * waiting dialog, toasts, dialogs or finishing the activity, and an agreement dialog must be
 * accepted before a login request is sent. When the activity was started with rotated toasts,
 * device orientation is tracked to pick the rotation used for success toasts.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.viewmodel.DeviceViewModel;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.click.RotationListener;

import app.fragment.FragmentResources;

import app.account.ui.LoginNavActions;
import app.account.ui.ViewModelUtils;
import app.account.ui.TextViewUtils;

import agreement.AgreementDialogText;

import account.binding.MeAccountLoginFragBinding;

import account.viewmodel.AccountViewModel;

import callback.ApiCallback;

import navigation.NavigationHelper;

import app.parse.IntUtils;

import ui.dialog.DialogFactory;

/**
 * 登录
 */
public class LoginFragment extends BaseBindingFragment {

    /**
     * Set in onBindingCreated and read by every view method below.
     */
    public MeAccountLoginFragBinding binding;
    public AccountViewModel viewModel;

    /**
     * loginType holds the last state resolved by RotationListener, and passwordMode is the toast
     * rotation derived from it. Both start at 0.
     */
    public int loginType = 0;
    public int passwordMode = 0;

    //<editor-fold desc="overrides">
    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_login_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding = (MeAccountLoginFragBinding) binding;
        // Layout click bindings call LoginClickHandler through this presenter variable.
        this.binding.setPresenter(new LoginClickHandler());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInitialState();
        setupViews();
        bindListeners();
        observeViewModel();
        observeDeviceModel();
    }
    //</editor-fold>

    private void setupInitialState() {
        // Email mode is on only when LocaleUtil.getLanguage() returns exactly "zh_cn", since the
        // literal is lower-cased before comparing. Any other value, such as "zh_CN", selects the
        // other mode.
        viewModel.setLoginByEmail("zh_CN".toLowerCase().equals(LocaleUtil.getLanguage()));
        // Bound after the mode is set, so the layout reads the current loginByEmail value.
        binding.setViewModel(viewModel);
        binding.setDarkMode(AccountConfig.isDarkMode());
    }

    private void setupViews() {
        binding.agreeBox.setMovementMethod(LinkMovementMethod.getInstance());
        // Passing nulls keeps login inactive until both fields have text.
        updateLoginEnabled(null, null);
        // The checkbox and the name view's code display follow loginByEmail; a null value skips
        // this step.
        if (viewModel.loginByEmail.getValue() != null) {
            setRememberChecked(viewModel.loginByEmail.getValue());
        }
        Context context = requireContext();
        binding.registerButton.setText(FragmentResources.getString(context, R.string.me_register));
        TextViewUtils.setTextFromResource(context, R.string.me_login_dorratec, binding.titleText);
        TextViewUtils.setTextFromResource(context, R.string.me_login, binding.loginButton);
        TextViewUtils.setTextFromResource(context, R.string.me_forget_pass, binding.forgotButton);
    }

    private void bindListeners() {
        binding.rememberBox.setOnCheckedChangeListener((button, checked) -> {
            // Clearing both fields on each switch means text typed in one mode never carries over
            // into the other.
            viewModel.setLoginByEmail(checked);
            binding.nameView.setShowCode(checked);
            binding.nameView.setName("");
            binding.passView.setPass("");
        });
        // Both listeners read both fields, so the state depends on the pair: a name of "a" with an
        // empty password leaves loginActive false.
        binding.nameView.setOnTextChangedListener(text -> updateLoginEnabled(binding.nameView.getName(), binding.passView.getPass()));
        binding.passView.setOnTextChangedListener(text -> updateLoginEnabled(binding.nameView.getName(), binding.passView.getPass()));
    }

    private void observeViewModel() {
        // Shows either the default 86 or a country returned from the picker in the name field.
        viewModel.countryCode.observe(getViewLifecycleOwner(), code -> binding.nameView.setCountryCode(code));
        viewModel.loading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        viewModel.successToast.observe(getViewLifecycleOwner(), info -> {
            // Rotated toasts use passwordMode as their rotation, which updateLoginState keeps
            // current.
            if (viewModel.isToastsRotated()) {
                ToastUtil.showRotated(ApiCallback.getMessage(getContext(), info), passwordMode);
            } else {
                ToastUtil.show(ApiCallback.getMessage(getContext(), info));
            }
        });
        // The null check covers an emission after the fragment has detached; on success the whole
        // activity finishes.
        viewModel.loginSuccess.observe(getViewLifecycleOwner(), success -> {
            if (success && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // The positive button goes to registration. Cancelling only dismisses the dialog.
        viewModel.noAccountToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .setPositiveButton(R.string.me_register_now, ignore -> navigateTo(binding.registerButton))
                        .setCancelButton(dialog -> {
                        })
                        .show(getChildFragmentManager()));
        viewModel.errorToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .show(getChildFragmentManager()));
        // Confirming sends the current fields again through verifyTicketAndLogin rather than
        // loginWithAccount.
        viewModel.infoToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory
                        .createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .setConfirmButton(ignore -> submitLogin())
                        .setCancelButton(dialog -> {
                        })
                        .show(getChildFragmentManager()));
    }

    public final void observeDeviceModel() {
        // Orientation is only tracked when the toastsRotated flag is set, since only then are toasts
        // rotated.
        if (!viewModel.isToastsRotated()) {
            return;
        }
        DeviceViewModel vm = ViewModelUtils.obtainViewModel(requireActivity(), DeviceViewModel.class);
        // Applies the current orientation at once, before any change is observed.
        updateLoginState(IntUtils.unboxInt(vm.orientationData.getValue()));

        // Each later orientation change recomputes loginType and passwordMode.
        vm.orientationData.observe(requireActivity(), rotation -> updateLoginState((int) rotation));
    }

    public final void setRememberChecked(boolean checked) {
        binding.rememberBox.setChecked(checked);
        binding.nameView.setShowCode(checked);
    }

    public final void navigateTo(View view) {
        NavigationHelper.navigate(view, LoginNavActions.toRegisterFragment());
    }

    private void submitLogin() {
        viewModel.verifyTicketAndLogin(binding.nameView.getCountryCode(), binding.nameView.getName(), binding.passView.getPass());
    }

    private void updateLoginState(int rotation) {
        loginType = RotationListener.resolveRotation(rotation, loginType);
        // Example: a resolved loginType of 1 gives passwordMode 3, while 0 or 2 gives 0.
        passwordMode = loginType == 0 || loginType == 2 ? 0 : 3;
    }

    public final void updateLoginEnabled(String account, String password) {
        // TextUtils.isEmpty treats null and "" alike, so both values must hold at least one
        // character.
        viewModel.loginActive.setValue(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password));
    }

    public class LoginClickHandler {

        public void onLoginClick(View view) {
            // Without agreement, no request is sent; the dialog offers the user the chance to
            // accept first.
            if (!binding.agreeBox.isChecked()) {
                showAgreementDialog();
                return;
            }
            // The outcome is reported through the loading, toast and loginSuccess observers.
            viewModel.loginWithAccount(binding.nameView.getCountryCode(), binding.nameView.getName(), binding.passView.getPass());
        }

        public final void showAgreementDialog() {
            SpannableString text = AgreementDialogText.getText(getContext());
            new ConfirmDialog.ConfirmDialogBuilder(getContext(), 0)
                    .setTitle(text)
                    .setTitleLinkable(true)
                    .setCenterGravity(true)
                    .setCancelButton(dialog -> {
                    })
                    .setPositiveButton(R.string.private_agree, v -> {
                        // Checking the box first lets the repeated onLoginClick pass the agreement
                        // check and send the login. It receives a null view, which it does not
                        // read.
                        binding.agreeBox.setChecked(true);
                        v.dismiss();
                        onLoginClick(null);
                    }).show(LoginFragment.this.getChildFragmentManager());
        }

        public void onBackClick(View view) {
            // Finishes only when NavigationHelper.isDoubleClick returns false for this view.
            if (!NavigationHelper.isDoubleClick(view)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void onForgetPassClick(View view) {
            NavigationHelper.navigate(view, LoginNavActions.toForgetPassFragment());
        }

        /**
         * Shares navigateTo with the no-account dialog's positive button, so both open
         * registration through the same action.
         */
        public void onRegisterClick(View view) {
            navigateTo(view);
        }

    }
}
