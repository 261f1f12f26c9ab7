package com.dorratec.account.me.account;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeAccountLoginQuickFragBinding;
import com.dorratec.account.me.account.widget.CountDownTask;
import com.dorratec.account.me.account.widget.GT3GeetestTask;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.lang.Booleans;
import com.dorratec.common.util.LanguageManager;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

/**
 * 快速登录.分为两步，第一步发送验证码到手机，第二步输入验证码.
 */
public class LoginQuickFragment extends BaseBindingFragment {

    private AccountViewModel mViewModel;
    private MeAccountLoginQuickFragBinding mBinding;

    /**
     * Created on first use and reused by later start and stop calls.
     */
    private CountDownTask mCountDownTask;
    /**
     * Created on the first get-code request; released in onDestroy.
     */
    private GT3GeetestTask mGeetest;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_account_login_quick_frag;
    }

    @CallSuper
    @Override
    public void onCreateTask(@NonNull ViewDataBinding binding) {
        super.onCreateTask(binding);
        mBinding = (MeAccountLoginQuickFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initView();
        initListener();
        initObserver();
    }

    public class ClickProxy {

        public void goBack(View view) {
            // Back first returns from step two to step one; only on step one does it leave the
            // screen. A null step flag counts as step one.
            if (Booleans.safeUnBox(mViewModel.showQuickLoginSecond.getValue())) {
                mViewModel.showQuickLoginSecond.setValue(false);
            } else if (!NavUtils.navigationUp(view)) {
                getActivity().finishAfterTransition();
            }
        }

        public void goRegister(View view) {
            // Resetting to step one before leaving means a return to this screen starts at step
            // one, with the countdown stopped.
            mViewModel.showQuickLoginSecond.setValue(false);
            NavUtils.navigation(view, LoginQuickFragmentDirections.actionLoginQuickFragmentToRegisterFragment());
        }

        public void goLoginWithPass(View view) {
            mViewModel.showQuickLoginSecond.setValue(false);
            NavUtils.navigation(view, LoginQuickFragmentDirections.actionLoginQuickFragmentToLoginFragment());
        }

        public void doGetCode(View view) {
            if (!mBinding.cbAgreeDorratec.isChecked()) {
                mViewModel.errorDialog.setValue(SkinResources.getString(getResources(), R.string.me_agress_dorratec_please));
            } else {
                getCode(view);
            }
        }
    }

    private void initData() {
        //区号是否显示(根据语言自动决定)
        mViewModel.setLoginByPhone("zh_CN".toLowerCase().equals(LanguageManager.getLang()));
        mBinding.setModel(mViewModel);
    }

    private void initView() {
        mBinding.cbAgreeDorratec.setMovementMethod(LinkMovementMethod.getInstance());
        // The country code is always shown here, because the code is sent to a phone number.
        mBinding.mnvName.setShowCode(true);
    }

    private void initListener() {
        mBinding.mnvName.setOnTextChangedListener((s) -> setCommitFirstEnable(mBinding.mnvName.getName()));
        // Login is sent as soon as code entry ends, with the current country code and number.
        mBinding.cvCode.setOnInputEndListener((s) -> mViewModel.quickLogin(mBinding.mnvName, mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), s));
    }

    private void setCommitFirstEnable(String name) {
        // On step two the first-step button state is left unchanged; the hint text below is still
        // updated.
        if (!Booleans.safeUnBox(mViewModel.showQuickLoginSecond.getValue())) {
            mViewModel.quickLoginCommitEnable.setValue(!TextUtils.isEmpty(name));
        }
        // Hint built as "+" + country code + space + number, e.g. code 1 and number 5550100 give
        // "+1 5550100".
        mViewModel.quickLoginName.setValue(SkinResources.getString(requireContext(), R.string.account_get_code_text, "+" + mBinding.mnvName.getCountryCode() + " " + mBinding.mnvName.getName()));
    }

    private void initObserver() {
        mViewModel.countryCode.observe(getViewLifecycleOwner(), (s) -> mBinding.mnvName.setCountryCode(s));
        mViewModel.showLoading.observe(getViewLifecycleOwner(), (b) -> {
            if (b) {
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });
        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        mViewModel.finish.observe(getViewLifecycleOwner(), (b) -> {
            if (b && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });

        mViewModel.errorDialog.observe(getViewLifecycleOwner(), (title) ->
                new ConfirmDialog.Builder(getContext())
                        .setTitle(title)
                        .show(getChildFragmentManager()));

        // Entering step two starts the countdown; leaving it clears the typed code and stops the
        // countdown.
        mViewModel.showQuickLoginSecond.observe(getViewLifecycleOwner(), (b) -> {
            //展示第二步倒计时，否则停止倒计时
            if (b) {
                startCountDown();
            } else {
                mBinding.cvCode.setCode("");
                stopCountDown();
            }
        });
    }

    /**
     * 获取验证码.
     */
    private void getCode(View view) {
        // Reused across requests so the verification task is created only once.
        if (mGeetest == null) {
            mGeetest = new GT3GeetestTask(getContext());
        }
        //开启人机验证
        mGeetest.startGeetest(new GT3GeetestTask.OnGeetestCallback() {
            @Override
            public void onSuccess(String challenge, String validate, String seccode) {
                //发送请求
                mViewModel.quickLoginFirstCommit(requireContext(), mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), challenge, validate, seccode);
            }

            @Override
            public void onFailed(String result) {
                mViewModel.errorDialog.setValue(getString(R.string.me_code_send_failed));
            }
        });
    }

    /**
     * 开始倒计时.
     */
    public void startCountDown() {
        //开启倒计时
        if (mCountDownTask == null) {
            // Created once with 60 and bound to the get-code button; later calls restart the same
            // task.
            mCountDownTask = new CountDownTask(mBinding.btGetCode, 60);
        }
        mCountDownTask.start();
    }

    /**
     * 结束倒计时.
     */
    public void stopCountDown() {
        if (mCountDownTask != null) {
            mCountDownTask.stop();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the verification view can adjust to the new configuration.
        if (mGeetest != null) {
            mGeetest.onConfigurationChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (mGeetest != null) {
            // Released before super.onDestroy; null when no code was ever requested.
            mGeetest.release();
        }
        super.onDestroy();
    }
}
