/*
 * Shows the home screen: the user's avatar, a button that opens account or settings depending on
 * login, and a button that opens the connection screen. The MainViewModel is scoped to the hosting
 * activity, so the terms-updated flag it carries is the one MainActivity works with. Each resume
 * checks that flag and shows the service-terms dialog unless one is already attached.
 */
package com.dorratec.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountui.account.AccountActivity;
import com.dorratec.component.fragment.BaseFragment;
import com.dorratec.image.Images;
import com.dorratec.remote.connect.ConnectActivity;
import com.dorratec.remote.splash.terms.ServiceTermsChangedDialog;
import com.dorratec.terms.TermsChecker;

import app.account.AccountRepository;
import app.binding.HomeFragmentBinding;
import app.main.MainViewModel;
import navigation.NavigationHelper;

/**
 * 首页：头像进入账号（未登录）或设置（已登录），按钮连接相机；服务条款有更新时提示
 */
public class HomeFragment extends BaseFragment {

    public HomeFragmentBinding binding;
    public MainViewModel mainViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity() makes this the activity's view model instance, shared with
        // MainActivity and its other fragments.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        // Ties LiveData updates in the layout to the view's lifecycle, so they stop when the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setActions(new HomeClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null user info passes a null avatar, so the placeholder drawable is shown.
        AccountRepository.getInstance().getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo ->
                Images.loadWithPlaceholder(binding.userAvatar, userInfo == null ? null : userInfo.getAvatar(), R.drawable.ic_avatar_normal));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag looked up is the same tag show() gives the dialog, so resuming while a dialog is
        // up does not stack a second one.
        if (mainViewModel.isTermsUpdated() && getChildFragmentManager().findFragmentByTag(ServiceTermsChangedDialog.class.getSimpleName()) == null) {
            showTermsChanged(ServiceTermsChangedDialog.NOTIFY_TYPE);
        }
    }

    /**
     * 通知：同意后以新条款为准；拒绝后二次确认，确认则退出应用，取消则回到通知
     */
    public void showTermsChanged(String type) {
        ServiceTermsChangedDialog dialog = ServiceTermsChangedDialog.newInstance(type);
        // notify is fixed per dialog: a NOTIFY dialog's confirm clears the flag and dismisses the
        // checker, and a CONFIRM dialog's confirm finishes the activity.
        boolean notify = ServiceTermsChangedDialog.NOTIFY_TYPE.equals(type);
        dialog.setConfirmListener(v -> {
            // dismissAllowingStateLoss does not throw if the state is already saved.
            dialog.dismissAllowingStateLoss();
            if (notify) {
                mainViewModel.termsUpdated = false;
                TermsChecker.dismiss();
            } else {
                requireActivity().finish();
            }
        });
        dialog.setCancelListener(v -> {
            dialog.dismissAllowingStateLoss();
            // Cancel swaps the type, so NOTIFY and CONFIRM alternate until one of them is
            // confirmed.
            showTermsChanged(notify ? ServiceTermsChangedDialog.CONFIRM_TYPE : ServiceTermsChangedDialog.NOTIFY_TYPE);
        });
        dialog.show(getChildFragmentManager(), ServiceTermsChangedDialog.class.getSimpleName());
    }

    /**
     * 登录状态失效时退出登录
     */
    public static void logout(DialogFragment dialog) {
        AccountRepository.getInstance().logout();
        dialog.dismissAllowingStateLoss();
    }

    public class HomeClickHandler {
        public void onLoginClick(View view) {
            if (AccountRepository.getInstance().isLoggedIn()) {
                NavigationHelper.navigate(view, HomeFragmentDirections.actionHomeFragmentToSetFragment());
            } else {
                AccountActivity.start(requireActivity());
            }
        }

        public void onConnectClick(View view) {
            ConnectActivity.start(requireActivity());
        }
    }
}
