/*
 * A password login screen whose state lives in an AccountViewModel shared with the host activity.
 * onAttach fetches that model, onCreateTask keeps the binding and installs ClickProxy as the
 * layout's click handler, and onViewCreated runs the init steps in a fixed order. Typing
 * recomputes whether commit is enabled into the model, and the model's LiveData fields are
 * observed to show loading, toasts and dialogs or to finish the activity. When rotation is
 * enabled, device orientation from DeviceViewModel sets which toast orientation is used.
 */
package com.dorratec.account.me.account;

import android.content.Context;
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
import com.dorratec.account.databinding.MeAccountLoginFragBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.lang.Ints;
import com.dorratec.common.util.LanguageManager;
import com.dorratec.common.util.Toasts;
import com.dorratec.common.viewmodel.DeviceViewModel;
import com.dorratec.component.callback.OrientationListener;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

/**
 * 登录界面.
 */
public class LoginFragment extends BaseBindingFragment {

    /**
     * Fetched through the activity in onAttach, so it is ready before any init step reads it.
     */
    private AccountViewModel mViewModel;

    /**
     * 标识方向.
     */
    private int mRotation = 0;
    /**
     * Orientation passed to Toasts.show, either 0 or 3, recomputed in setRotation; it stays 0 when
     * rotation is disabled because setRotation is then never called.
     */
    private int mRotationToast = 0;

    /**
     * Every init step and click handler reads this, so they rely on onCreateTask having stored it
     * before onViewCreated runs.
     */
    private MeAccountLoginFragBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_account_login_frag;
    }

    @CallSuper
    @Override
    public void onCreateTask(@NonNull ViewDataBinding binding) {
        super.onCreateTask(binding);
        // The cast holds because getLayoutId returns the layout this binding class is generated
        // for.
        mBinding = (MeAccountLoginFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must come before initView, since initView reads the loginByPhone value that
        // initData writes.
        initData();
        initView();
        initListener();
        initObserver();
        initRotation();
    }

    public class ClickProxy {

        public void goBack(View view) {
            // When there is nothing to navigate up to, the activity is closed instead.
            if (!NavUtils.navigationUp(view)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void goRegister(View view) {
            register(view);
        }

        public void goForgetPass(View view) {
            NavUtils.navigation(view, LoginFragmentDirections.actionLoginFragmentToForgetPassFragment());
        }

        public void doCommit(View view) {
            // The agreement box gates login; unchecked, a message goes to errorDialog and the
            // observer shows it as a ConfirmDialog.
            if (!mBinding.cbAgreeDorratec.isChecked()) {
                mViewModel.errorDialog.setValue(SkinResources.getString(getResources(), R.string.me_agress_dorratec_please));
            } else {
                mViewModel.login(view, mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), mBinding.mpvPass.getPass());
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
        // With both arguments null, TextUtils.isEmpty is true, so the commit button starts
        // disabled.
        setCommitEnable(null, null);

        //初始化登录方式
        if (mViewModel.loginByPhone.getValue() != null) {
            firstShow(mViewModel.loginByPhone.getValue());
        }
    }

    private void firstShow(boolean checked) {
        mBinding.cbChange.setChecked(checked);
        mBinding.mnvName.setShowCode(checked);
    }

    private void initListener() {
        // Switching mode writes it back to the model and clears both fields so input from one mode
        // is not reused in the other.
        mBinding.cbChange.setOnCheckedChangeListener((b, isChecked) -> {
            mViewModel.setLoginByPhone(isChecked);
            mBinding.mnvName.setShowCode(isChecked);
            mBinding.mnvName.setName("");
            mBinding.mpvPass.setPass("");
        });

        // Both listeners ignore the changed text and read both fields, so the enable state always
        // reflects the name and password together.
        mBinding.mnvName.setOnTextChangedListener((s) -> setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvPass.getPass()));
        mBinding.mpvPass.setOnTextChangedListener((s) -> setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvPass.getPass()));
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
        mViewModel.toast.observe(getViewLifecycleOwner(), (s) -> {
            // The rotated toast is used only when rotation is enabled, matching initRotation,
            // which only then keeps mRotationToast updated.
            if (mViewModel.isEnableRotation()) {
                Toasts.show(s, mRotationToast);
            } else {
                Toasts.show(s);
            }
        });
        mViewModel.finish.observe(getViewLifecycleOwner(), (b) -> {
            if (b && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });

        // The positive button navigates using the top-right view as anchor, the same path as
        // goRegister.
        mViewModel.goRegisterDialog.observe(getViewLifecycleOwner(), (title) ->
                new ConfirmDialog.Builder(getContext())
                        .setTitle(title)
                        .setPositiveButton(R.string.me_register_now, (d) -> register(mBinding.tvTopRight))
                        .setNegativeButton((d) -> {

                        }).show(getChildFragmentManager()));

        mViewModel.errorDialog.observe(getViewLifecycleOwner(), (title) ->
                new ConfirmDialog.Builder(getContext())
                        .setTitle(title)
                        .show(getChildFragmentManager()));
    }

    /**
     * Reads the current orientation once, then follows changes with the activity as lifecycle
     * owner rather than this fragment's view.
     */
    private void initRotation() {
        if (!mViewModel.isEnableRotation()) {
            return;
        }
        DeviceViewModel deviceViewModel = ViewModelProviders.of(requireActivity()).get(DeviceViewModel.class);
        //初始化
        setRotation(Ints.safeUnBox(deviceViewModel.orientation.getValue()));
        //监听改变
        deviceViewModel.orientation.observe(requireActivity(), this::setRotation);
    }

    /**
     * 设置方向
     */
    private void setRotation(int orientation) {
        // The previous rotation is passed in along with the new orientation. Rotation 0 or 2 gives
        // toast orientation 0, while 1 or 3 gives 3.
        mRotation = OrientationListener.translate2Rotation(orientation, mRotation);
        //方向为0或2时提示不旋转，否则使用3
        boolean isLeft = mRotation == 0 || mRotation == 2;
        mRotationToast = isLeft ? 0 : 3;
    }

    /**
     * 提交按钮控制.
     */
    private void setCommitEnable(String name, String pass) {
        // Enabled only when both are non-empty, e.g. name "abc" with pass "" gives false.
        mViewModel.loginCommitEnable.setValue(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass));
    }

    /**
     * 跳转注册.
     */
    private void register(View view) {
        // Used both by goRegister and by the goRegisterDialog confirm button.
        NavUtils.navigation(view, LoginFragmentDirections.actionLoginFragmentToRegisterFragment());
    }

}
