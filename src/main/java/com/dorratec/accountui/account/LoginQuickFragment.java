/*
 * Two-step code login driven by the bindSuccess flag of an AccountViewModel shared with the
 * activity. While it is false, the login button requires the agreement box, runs a GeetestVerifier
 * check and on success calls bindPhoneOrEmail to send a code. While it is true, the entered code
 * goes to registerAccount, either from the button or when code input ends. Observers turn the
 * model's LiveData into a loading dialog, toasts, message dialogs, clearing the code and finishing
 * the activity. The verifier is created lazily, relaid on configuration change and released in
 * onDestroy.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.widget.GeetestVerifier;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.WaitingDialog;

import account.binding.MeAccountLoginQuickFragBinding;
import account.viewmodel.AccountViewModel;
import app.account.ui.LoginQuickNavActions;
import app.account.ui.ViewModelUtils;
import app.fragment.FragmentResources;
import app.parse.BooleanUtils;
import callback.ApiCallback;
import navigation.NavigationHelper;
import ui.dialog.DialogFactory;

/**
 * 快速登录.分为两步，第一步发送验证码到手机，第二步输入验证码.
 */
public class LoginQuickFragment extends BaseBindingFragment {

    private AccountViewModel mViewModel;
    private MeAccountLoginQuickFragBinding mBinding;

    /**
     * Null until the first getCode call, then reused for every later verification.
     */
    private GeetestVerifier mGeetest;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_login_quick_frag;
    }

    @Override
    public void onBindingCreated(@NonNull ViewDataBinding binding) {
        // Stored here because every init step and handler reads the binding after this point.
        mBinding = (MeAccountLoginQuickFragBinding) binding;
        mBinding.setPresenter(new QuickLoginHandler());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initView();
        initListener();
        initObserver();
    }

    /**
     * Step one (bindSuccess false) sends a code to the phone, step two (true) signs in with it.
     */
    public class QuickLoginHandler {

        public void onBackClick(View view) {
            // In step two, back returns to step one and stays on this screen. Only in step one
            // does it navigate up, or close the activity when that fails.
            if (BooleanUtils.unboxBoolean(mViewModel.bindSuccess.getValue())) {
                mViewModel.bindSuccess.setValue(false);
            } else if (!NavigationHelper.navigateUp(view)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void onForgetClick(View view) {
            // Resetting to step one before leaving means a return to this screen starts at step
            // one.
            mViewModel.bindSuccess.setValue(false);
            NavigationHelper.navigate(view, LoginQuickNavActions.toRegisterFragment());
        }

        /**
         * Resets to step one, then leaves for the password login screen.
         */
        public void onCodeHintClick(View view) {
            mViewModel.bindSuccess.setValue(false);
            NavigationHelper.navigate(view, LoginQuickNavActions.toLoginFragment());
        }

        public void onLoginClick(View view) {
            // The agreement box is checked only before sending a code, not when signing in with
            // one.
            if (BooleanUtils.unboxBoolean(mViewModel.bindSuccess.getValue())) {
                login(mBinding.codeInputView.getCode());
            } else if (!mBinding.agreeBox.isChecked()) {
                // The message reaches the user through the errorToast observer, which shows it as
                // a dialog.
                MessageInfo.setMessage(mViewModel.errorToast, R.string.me_agress_dorratec_please);
            } else {
                getCode();
            }
        }
    }

    private void initData() {
        mBinding.setViewModel(mViewModel);
        mBinding.setDarkMode(AccountConfig.isDarkMode());
    }

    private void initView() {
        mBinding.agreeBox.setMovementMethod(LinkMovementMethod.getInstance());
        // The country code is always shown because the code is sent to a phone number.
        mBinding.nameView.setShowCode(true);
        mBinding.titleText.setText(FragmentResources.getString(requireContext(), R.string.me_login_by_code));
        // Sets the initial enable state and hint from whatever name the field already holds.
        setCommitFirstEnable(mBinding.nameView.getName());
    }

    private void initListener() {
        mBinding.nameView.setOnTextChangedListener(this::setCommitFirstEnable);
        // Input end signs in directly, so step two can complete without pressing the button.
        mBinding.codeInputView.setOnInputEndListener(this::login);
    }

    private void login(String code) {
        // Country code and name are read again from the field, so they must still hold the values
        // the code was sent to.
        mViewModel.registerAccount(mBinding.nameView.getCountryCode(), mBinding.nameView.getName(), code);
    }

    private void setCommitFirstEnable(String name) {
        // The name only drives forgetPassActive in step one, while the hint is refreshed in both
        // steps.
        if (!BooleanUtils.unboxBoolean(mViewModel.bindSuccess.getValue())) {
            mViewModel.forgetPassActive.setValue(!TextUtils.isEmpty(name));
        }
        // The hint joins a plus sign, the country code and the name, e.g. code 44 and name 12345
        // give "+44 12345".
        mViewModel.hintText.setValue(getString(R.string.account_get_code_text, "+" + mBinding.nameView.getCountryCode() + " " + mBinding.nameView.getName()));
    }

    private void initObserver() {
        mViewModel.countryCode.observe(getViewLifecycleOwner(), (s) -> mBinding.nameView.setCountryCode(s));
        mViewModel.loading.observe(getViewLifecycleOwner(), (b) -> {
            if (b) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        // Results of sending the code and of signing in are kept only while this is observed.
        mViewModel.registerSuccess.observe(getViewLifecycleOwner(), (b) -> {
        });
        // Success messages are turned into text by ApiCallback.getMessage and shown as plain
        // toasts.
        mViewModel.successToast.observe(getViewLifecycleOwner(), info -> ToastUtil.show(ApiCallback.getMessage(getContext(), info)));
        mViewModel.loginSuccess.observe(getViewLifecycleOwner(), (b) -> {
            if (b && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // Errors, including verification failure and an unchecked agreement box, appear as a
        // titled dialog.
        mViewModel.errorToast.observe(getViewLifecycleOwner(), (info) ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .show(getChildFragmentManager()));
        // An account waiting to be cancelled: confirming undoes the cancellation.
        mViewModel.infoToast.observe(getViewLifecycleOwner(), info ->
                DialogFactory.createDialog(getContext())
                        .setTitle(ApiCallback.getMessage(getContext(), info))
                        .setConfirmButton(ignore -> mViewModel.verifyTicket())
                        .setCancelButton(dialog -> {
                        })
                        .show(getChildFragmentManager()));
        // Leaving step two clears the typed code.
        mViewModel.bindSuccess.observe(getViewLifecycleOwner(), (b) -> {
            if (!b) {
                mBinding.codeInputView.setCode("");
            }
        });
    }

    /**
     * 获取验证码.
     */
    private void getCode() {
        // Created on first use and kept for later requests.
        if (mGeetest == null) {
            mGeetest = new GeetestVerifier(getActivity());
        }
        //开启人机验证
        mGeetest.startVerify(new GeetestVerifier.VerifyCallback() {
            @Override
            public void onVerifySuccess(String challenge, String validate, String seccode) {
                //发送请求
                mViewModel.bindPhoneOrEmail(mBinding.nameView.getCountryCode(), mBinding.nameView.getName(), challenge, validate, seccode);
            }

            @Override
            public void onVerifyFailed(String result) {
                MessageInfo.setMessage(mViewModel.errorToast, R.string.me_code_send_failed);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refits the verifier's dialog to the new configuration, only if a verifier exists.
        if (mGeetest != null) {
            mGeetest.changeDialogLayout();
        }
    }

    @Override
    public void onDestroy() {
        // Released before the superclass teardown, and only when getCode ever created it.
        if (mGeetest != null) {
            mGeetest.release();
        }
        super.onDestroy();
    }
}
