/*
 * Abstract base for a screen where the user enters an account name, requests a verification code
 * and agrees to terms, with subclasses supplying getCodeStatus and bindView. The view model is
 * obtained in onAttach with the host activity, and the binding is stored in onBindingCreated;
 * onViewCreated then sets the view model's state, initializes the views, attaches listeners and
 * registers observers, in that order. A get-code request first passes ensureAgreementChecked, then
 * a captcha check; on success sendVerificationCode hands the country code, name and captcha values
 * to the view model. When the view model emits codeSent, the subclass's bindView is called with
 * the login text view.
 */
package com.dorratec.accountui.account.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.widget.GeetestVerifier;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.textbinding.ResourceUtil;

import app.account.ui.TextViewUtils;
import app.account.ui.ViewModelUtils;

import account.ui.GetCodeController;

import account.binding.MeGetCodeBinding;

import account.viewmodel.AccountViewModel;

import app.fragment.FragmentResources;

import ui.dialog.DialogFactory;

import navigation.NavigationHelper;

import agreement.AgreementDialogText;

import callback.ApiCallback;

/**
 * 获取验证码页面基类
 */
public abstract class GetCodeFragment extends BaseBindingFragment implements GetCodeController {

    public MeGetCodeBinding binding;
    public AccountViewModel viewModel;

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_get_code_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // The layout must produce a MeGetCodeBinding or this cast fails; every later step reads
        // views through this field.
        this.binding = (MeGetCodeBinding) binding;
        this.binding.setCallback(new GetCodeClickHandler());
        this.binding.setDarkMode(AccountConfig.isDarkMode());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Done in onAttach so the view model exists before onViewCreated calls bindViewModel.
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountViewModel.class);
    }

    @Override
    public void onDestroy() {
        // The binding is only set in onBindingCreated, so the null check covers a fragment
        // destroyed before that ran; stopping here keeps the countdown from outliving the
        // fragment.
        if (binding != null) {
            binding.getCodeView.stopCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViewModel sets useEmail, which initViews reads, and initViews checks
        // cbShowPassword before setupListeners attaches its listener, so that first change does
        // not clear the name and code.
        bindViewModel();
        initViews();
        setupListeners();
        observeViewModel();
    }

    /**
     * 绑定 ViewModel
     */
    private void bindViewModel() {
        // equals is case sensitive, so email mode is on only when the locale name is exactly
        // "zh_cn"; for example "zh_CN" gives false.
        viewModel.setUseEmail("zh_CN".toLowerCase().equals(LocaleUtil.getLocaleName()));
        // The status comes from the subclass; VisitorBindFragment returns THIRD_BIND.
        viewModel.setCodeStatus(getCodeStatus());
        binding.setViewModel(viewModel);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Hyperlink
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Passing nulls always yields false, so the submit state starts disabled whatever text the
        // fields hold.
        updateSubmitEnabled(null, null);
        // The get-code button is clickable only while the name field is non-empty.
        binding.getCodeView.setGetCodeClickable(!TextUtils.isEmpty(binding.nameView.getName()));
        // useEmail may have no value yet, so the checkbox and name view are only synced when it
        // does.
        if (viewModel.useEmail.getValue() != null) {
            setAgreementChecked(viewModel.useEmail.getValue().booleanValue());
        }
        Context context = requireContext();
        binding.tvLogin.setText(FragmentResources.getString(context, R.string.me_login));
        TextViewUtils.setTextFromResource(context, R.string.me_register_dorratec, binding.tvHint);
        TextViewUtils.setTextFromResource(context, R.string.me_next, binding.tvSubmit);
        binding.cbAutoLogin.setText(ResourceUtil.getText(context.getResources(), R.string.set_subscibe_dorratec));
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        // Runs after the captcha check; a failure posts me_code_send_failed to errorToast, which
        // the observer below shows as a dialog.
        binding.getCodeView.setOnClickGetCodeListener(new GeetestVerifier.VerifyCallback() {
            @Override
            public void onVerifyFailed(String msg) {
                MessageInfo.setMessage(viewModel.errorToast, new int[]{R.string.me_code_send_failed});
            }

            @Override
            public void onVerifySuccess(String captchaId, String lotNumber, String captchaOutput) {
                sendVerificationCode(captchaId, lotNumber, captchaOutput);
            }
        });
        // Switching modes resets both fields so a name typed for one mode is not sent in the
        // other.
        binding.cbShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setUseEmail(isChecked);
            binding.nameView.setShowCode(isChecked);
            binding.nameView.setName("");
            binding.getCodeView.setCode("");
        });
        // Re-evaluated on every name edit so the get-code and submit states follow the field
        // contents.
        binding.nameView.setOnTextChangedListener(name -> {
            binding.getCodeView.setGetCodeClickable(!TextUtils.isEmpty(name));
            updateSubmitEnabled(binding.nameView.getName(), binding.getCodeView.getCode());
        });
        binding.getCodeView.setOnTextChangedListener(code -> {
            updateSubmitEnabled(binding.nameView.getName(), binding.getCodeView.getCode());
        });
        // The get-code view asks this before requesting; false blocks the request and shows the
        // agreement dialog.
        binding.getCodeView.setOnAllowGetCodeListener(this::ensureAgreementChecked);
    }

    /**
     * 设置 View Model 回调
     */
    private void observeViewModel() {
        // Observers use the view lifecycle owner, so they stop with the view and are registered
        // again when it is recreated.
        viewModel.countryCode.observe(getViewLifecycleOwner(), code -> {
            binding.nameView.setCountryCode(code);
        });
        // 等待框
        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismiss();
            }
        });
        // 简单的 Toast 提示
        viewModel.successToast.observe(getViewLifecycleOwner(), data -> {
            ToastUtil.show(ApiCallback.getMessage(getContext(), data));
        });
        // The emitted value is ignored; any codeSent emission hands control to the subclass's
        // bindView.
        viewModel.codeSent.observe(getViewLifecycleOwner(), loading -> {
            bindView(binding.tvLogin);
        });
        viewModel.registerToast.observe(getViewLifecycleOwner(), data -> {
            DialogFactory.createDialog(getContext())
                    .setTitle(ApiCallback.getMessage(getContext(), data))
                    .setPositiveButton(R.string.cancel, dialog -> {
                    })
                    .setNegativeButton(R.string.me_login_now, dialog -> {
                        // onLoginClicked does nothing in this class unless a subclass overrides
                        // it.
                        onLoginClicked(binding.tvLogin);
                    }).show(getChildFragmentManager());
        });
        // 错误提示
        viewModel.errorToast.observe(getViewLifecycleOwner(), data -> {
            DialogFactory.createDialog(getContext())
                    .setTitle(ApiCallback.getMessage(getContext(), data))
                    .show(getChildFragmentManager());
        });
        // true starts the countdown on the get-code view and false stops it.
        viewModel.codeLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                binding.getCodeView.startCountDown();
            } else {
                binding.getCodeView.stopCountDown();
            }
        });
    }

    /**
     * Writes true only when both strings are non-empty; for example name "a" with code "" gives
     * false.
     */
    private void updateSubmitEnabled(String name, String code) {
        viewModel.getCodeEnabled.setValue(
                !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)
        );
    }

    /**
     * 是否选择同意协议
     */
    public final boolean ensureAgreementChecked() {
        if (!binding.cbAgreement.isChecked()) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    /**
     * 选择同意协议对话框
     */
    public final void showAgreementDialog() {
        SpannableString text = AgreementDialogText.getText(getContext());
        // Choosing agree checks the box, closes the dialog and calls requestCode(null) to resume
        // the get-code request that ensureAgreementChecked blocked.
        new ConfirmDialog.ConfirmDialogBuilder(getContext(), 0)
                        .setTitle(text).setTitleLinkable(true)
                        .setPositiveButton(R.string.cancel, dialog -> {
                        })
                .setNegativeButton(R.string.private_agree, dialog -> {
                    binding.cbAgreement.setChecked(true);
                    dialog.dismiss();
                    binding.getCodeView.requestCode(null);
                }).show(getChildFragmentManager());
    }

    /**
     * Mirrors useEmail into cbShowPassword and the name view, then clears the credentials held by
     * the view model.
     */
    private void setAgreementChecked(boolean useEmail) {
        binding.cbShowPassword.setChecked(useEmail);
        binding.nameView.setShowCode(useEmail);
        viewModel.clearCredentials();
    }

    /**
     * 发送验证码
     */
    public final void sendVerificationCode(String captchaId, String lotNumber, String pass) {
        // Country code and name are read from the name view when the captcha succeeds, so edits
        // made during verification are included.
        String countryCode = binding.nameView.getCountryCode();
        viewModel.sendCodeForStatus(getCodeStatus(), countryCode,
                binding.nameView.getName(), captchaId, lotNumber, pass);
    }

    /**
     * Set as the binding's callback, so the layout's click handlers land here.
     */
    public class GetCodeClickHandler {

        /**
         * Unlike sendVerificationCode, this passes the entered code instead of captcha values,
         * using requestCodeForStatus.
         */
        public void onGetCodeClick(View view) {
            GetCodeStatus status = getCodeStatus();
            viewModel.requestCodeForStatus(status,
                    binding.nameView.getCountryCode(),
                    binding.nameView.getName(),
                    binding.getCodeView.getCode());
        }

        public void onBackClick(View view) {
            // When there is no destination to go back to, the whole activity is finished instead.
            if (!NavigationHelper.navigateUp(view)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void onLoginClick(View view) {
            onLoginClicked(view);
        }
    }

    /**
     * Empty hook; subclasses override it to react to the login link and the dialog's login button.
     */
    public void onLoginClicked(View view) {

    }
}
