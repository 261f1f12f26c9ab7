/*
 * Registration screen built on GetCodeFragment, which is given the REGISTER status and the
 * navigation targets for login and for the set-password step. When visitor mode is enabled, user
 * info is requested once the view exists, and on success a dialog offers VisitorBindActivity to
 * complete the account. That activity's result closes this screen when the user is then logged in.
 */
package com.dorratec.accountui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.account.getcode.GetCodeFragment;
import com.dorratec.accountui.account.visitor.VisitorBindActivity;

import app.account.AccountRepository;
import app.account.ui.RegisterNavActions;
import app.fragment.FragmentResources;
import callback.ApiCallback;
import navigation.NavigationHelper;
import ui.dialog.DialogFactory;

/**
 * 注册界面.
 */
public class RegisterFragment extends GetCodeFragment {
    @Override
    public GetCodeStatus getCodeStatus() {
        // Tells the base class which code flow this screen runs.
        return GetCodeStatus.REGISTER;
    }

    @Override
    public void onLoginClicked(View view) {
        NavigationHelper.navigate(view, RegisterNavActions.toLoginFragment());
    }

    @Override
    public void bindView(View view) {
        NavigationHelper.navigate(view, RegisterNavActions.toSetPassFragment());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccountConfig.isVisitorEnable()) {
            // 允许游客时，先以游客身份登录，成功后提示完善信息
            viewModel.requestUserInfo(new ApiCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo response) {
                    showVisitorDialog();
                }

                @Override
                public void onError(Throwable t, int code, String message) {

                }
            });
        }
    }

    private void showVisitorDialog() {
        // The request may finish after the fragment has left the resumed state, in which case no
        // dialog is shown.
        if (!isFragmentVisible()) {
            return;
        }
        DialogFactory.createDialog(getContext())
                .setTitle(FragmentResources.getString(requireContext(), R.string.account_perfect_information_tip))
                .setCancelButton(dialog -> {
                })
                .setNegativeButton(R.string.account_perfect_information, d ->
                        VisitorBindActivity.startForResult(RegisterFragment.this, 1))
                .show(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visitor bind request returning result code 2 counts, and the activity then
        // closes only if the repository reports a login.
        if (requestCode == 1 && resultCode == 2) {
            if (AccountRepository.getInstance().isLoggedIn()) {
                // 游客绑定成功并已登录后，关闭界面
                requireActivity().finish();
            }
        }
    }

    private boolean isFragmentVisible() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
