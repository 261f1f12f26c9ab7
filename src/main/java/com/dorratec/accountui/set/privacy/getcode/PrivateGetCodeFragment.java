/*
 * An abstract step screen where the user enters a phone number or email and the code sent to it,
 * with the behaviour picked by getStatus(). For BIND and CHANGE_BIND_SECOND the user types the
 * name, and isInputValid checks it. For other statuses the name comes from phoneDisplay and the
 * check always returns true. Tapping get-code first goes through the GeetestVerifier callback,
 * which on success calls sendCode. Submit reruns isInputValid and then calls submitCode.
 * codeSentFlag tracks whether both name and code hold text, mailCodeLoading drives the countdown,
 * and any codeSentSuccess emission calls navigateNext.
 */
package com.dorratec.accountui.set.privacy.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.widget.GeetestVerifier;
import com.dorratec.accountui.set.privacy.BaseAccountFragment;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.account.me.account.util.ValidateUtil;
import com.dorratec.ui.WaitingDialog;

import app.textbinding.ResourceUtil;

import app.account.ui.ViewModelUtils;

import account.binding.PrivateGetCodeBinding;

import account.viewmodel.AccountSettingsViewModel;

import app.parse.BooleanUtils;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import callback.ApiCallback;

import status.PrivateGetCodeStep;

/**
 * 安全与隐私
 */
public abstract class PrivateGetCodeFragment extends BaseAccountFragment implements PrivateGetCodeStep {

    public PrivateGetCodeBinding binding;
    public AccountSettingsViewModel viewModel;

    /**
     * Switches the name view's code display to the given mode and clears the view model session.
     * initViews calls it only when bindPhoneFlag has a value.
     */
    private void applyShowCode(boolean showCode) {
        binding.nameView.setShowCode(showCode);
        viewModel.clearSession();
    }


    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_get_code_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        super.onBindingCreated(viewDataBinding);
        binding = (PrivateGetCodeBinding) viewDataBinding;
        // The layout sends submit and back clicks to this handler.
        binding.setClickHandler(new GetCodeClickHandler());
        binding.setDarkMode(AccountConfig.isDarkMode());
        // The binding's enabled variable follows isCustomStyle, not any input state.
        binding.setEnabled(AccountConfig.isCustomStyle());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountSettingsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initCodeState runs first, so the button texts match the status and the binding has the
        // view model before the views and observers read it.
        initCodeState();
        initViews();
        bindListeners();
        observeState();
    }

    private void initCodeState() {
        // The view model's button texts are updated for the current status.
        viewModel.updateButtonTexts(getStatus());
        binding.setViewModel(viewModel);
    }


    private void initViews() {
        // Passing nulls forces codeSentFlag to false until both name and code are typed.
        updateGetCodeEnabled(null, null);
        // Get-code is clickable at start only if the name view already holds text.
        binding.getCodeView.setGetCodeClickable(!TextUtils.isEmpty(binding.nameView.getName()));
        // bindPhoneFlag may not be set yet. In that case the show-code mode is left as the layout
        // has it.
        if (viewModel.bindPhoneFlag.getValue() != null) {
            applyShowCode(viewModel.bindPhoneFlag.getValue());
        }
        // In custom style the layout's own button colours stay. Otherwise they are picked from
        // dark mode, the same way as on the new-password screen.
        if (!AccountConfig.isCustomStyle()) {
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? com.dorratec.accountui.R.color.selector_private_btn_dark_bg : com.dorratec.accountui.R.color.selector_private_btn_bg));
            binding.submitButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? com.dorratec.accountui.R.color.selector_white_2_30 : com.dorratec.accountui.R.color.selector_black_2_30));
        }
    }

    private void bindListeners() {
        // A failed verification posts me_code_send_failed. A successful one passes the verifier's
        // country code, country name and name on to requestCode.
        binding.getCodeView.setOnClickGetCodeListener(new GeetestVerifier.VerifyCallback() {

            @Override
            public void onVerifyFailed(String msg) {
                MessageInfo.setMessage(viewModel.toastMessages, R.string.me_code_send_failed);
            }

            @Override
            public void onVerifySuccess(String countryCode, String countryCodeName, String name) {
                requestCode(countryCode, countryCodeName, name);
            }

        });
        // A name change updates both the get-code clickability and codeSentFlag.
        binding.nameView.setOnTextChangedListener(name -> {
            binding.getCodeView.setGetCodeClickable(!TextUtils.isEmpty(name));
            updateGetCodeEnabled(binding.nameView.getName(), binding.getCodeView.getCode());
        });
        binding.getCodeView.setOnTextChangedListener(code -> updateGetCodeEnabled(binding.nameView.getName(), binding.getCodeView.getCode()));
        // The get-code view is given isInputValid as its check, so a bad name can be caught before
        // a code is requested.
        binding.getCodeView.setVerificationListener(this::isInputValid);
    }

    private void requestCode(String countryCode, String countryCodeName, String name) {
        // sendCode receives both the name view's country code and name and the three values
        // returned by the verifier.
        viewModel.sendCode(getStatus(), binding.nameView.getCountryCode(), binding.nameView.getName(), countryCode, countryCodeName, name);
    }

    private void observeState() {
        // BIND and CHANGE_BIND_SECOND take a name from the user, so the field is editable. Other
        // statuses fill it from phoneDisplay and keep it editable only when that value is empty.
        if (PrivateGetCodeStatus.BIND == getStatus() || PrivateGetCodeStatus.CHANGE_BIND_SECOND == getStatus()) {
            binding.nameView.setEditable(true);
        } else {
            viewModel.phoneDisplay.observe(getViewLifecycleOwner(), name -> {
                binding.nameView.setName(name);
                binding.nameView.setEditable(TextUtils.isEmpty(name));
                // The name view tells its text changes only once attached, and this comes before.
                binding.getCodeView.setGetCodeClickable(!TextUtils.isEmpty(name));
            });
        }
        viewModel.countryCodeText.observe(getViewLifecycleOwner(), code -> binding.nameView.setCountryCode(code));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismiss();
            }
        });
        viewModel.dialogMessages.observe(getViewLifecycleOwner(), message -> {
            ToastUtil.show(ApiCallback.getMessage(getContext(), message));
        });
        // Any emission triggers navigateNext, whatever its value.
        viewModel.codeSentSuccess.observe(getViewLifecycleOwner(), success -> navigateNext(binding.backIcon));
        viewModel.toastMessages.observe(getViewLifecycleOwner(), message -> {
            DialogFactory.createDialog(getContext())
                    .setTitle(ApiCallback.getMessage(getContext(), message))
                    .show(getChildFragmentManager());
        });
        // A true value starts the get-code countdown and a false value stops it.
        viewModel.mailCodeLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                binding.getCodeView.startCountDown();
            } else {
                binding.getCodeView.stopCountDown();
            }
        });
    }

    private void updateGetCodeEnabled(String name, String code) {
        viewModel.codeSentFlag.setValue(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code));
    }

    /**
     * Only BIND and CHANGE_BIND_SECOND are checked; every other status returns true. bindPhoneFlag
     * picks the phone path, and otherwise the email path. For example, country "86" with
     * "13800000000" (11 characters, leading "1") passes.
     */
    public final boolean isInputValid() {
        if (getStatus() == PrivateGetCodeStatus.CHANGE_BIND_SECOND || getStatus() == PrivateGetCodeStatus.BIND) {
            String name = binding.nameView.getName();
            if (BooleanUtils.unboxBoolean(viewModel.bindPhoneFlag.getValue())) {
                // A code other than "86" uses ValidateUtil.checkMobileNO. An 86 number is checked
                // only by its length and leading character, so "1" followed by any 10 characters
                // passes.
                if (!binding.nameView.getCountryCode().equals("86")) {
                    if (!ValidateUtil.checkMobileNO(name)) {
                        showErrorDialog(ResourceUtil.getString(getResources(), R.string.me_phone_error));
                        return false;
                    } else {
                        return true;
                    }
                }
                // Mainland China numbers: 11 digits starting with 1
                if (name.length() != 11 || !name.startsWith("1")) {
                    showErrorDialog(ResourceUtil.getString(getResources(), R.string.me_phone_error));
                    return false;
                }
            } else {
                // The email path relies only on ValidateUtil.checkEmail, whatever the country code
                // is.
                if (!ValidateUtil.checkEmail(name)) {
                    showErrorDialog(ResourceUtil.getString(getResources(), R.string.me_email_error));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The child fragment manager ties the dialog to this fragment.
     */
    public final void showErrorDialog(String message) {
        DialogFactory.createDialog(getContext())
                .setTitle(message)
                .show(getChildFragmentManager());
    }

    public class GetCodeClickHandler {

        public void onSubmitClick(View view) {
            // The same check as get-code runs again, because the name may have changed after the
            // code was requested.
            if (!isInputValid()) {
                return;
            }
            // The status, country code, name and typed code all go to submitCode. Moving to the
            // next step waits for codeSentSuccess.
            viewModel.submitCode(getStatus(), binding.nameView.getCountryCode(), binding.nameView.getName(), binding.getCodeView.getCode());
        }

        public void onBackClick(View view) {
            // A fast repeated tap is ignored, so the activity is not finished twice.
            if (NavigationHelper.isFastClick(view)) {
                return;
            }
            ActivityCompat.finishAfterTransition(requireActivity());
        }

    }
}
