package com.dorratec.account.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.dorratec.account.AccountConfig;
import com.dorratec.account.R;
import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.getcode.GetCodeStatus;
import com.dorratec.account.me.account.visitor.VisitorBindActivity;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;

/**
 * 注册界面.
 */
public class RegisterFragment extends GetCodeFragment {
    /**
     * Runs the GetCodeFragment flow in registration mode.
     */
    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.REGISTER;
    }

    @Override
    public void goLogin(View view) {
        NavUtils.navigation(view, RegisterFragmentDirections.actionRegisterFragmentToLoginFragment());
    }

    @Override
    public void goNext(View view) {
        NavUtils.navigation(view, RegisterFragmentDirections.actionRegisterFragmentToSetPassFragment());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccountConfig.isVisitorEnable()) {
            // 允许游客时，先以游客身份登录，成功后提示完善信息
            AccountRepository.getInstance().loginByImei(new ApiCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo response) {
                    showVisitorDialog();
                }

                // A failed visitor login is ignored and the screen stays as plain registration.
                @Override
                public void onError(Throwable t, int code, String message) {

                }
            });
        }
    }

    private void showVisitorDialog() {
        // The callback can arrive after the screen has left the foreground; the dialog is shown
        // only while at least RESUMED.
        if (!isFragmentVisible()) {
            return;
        }
        new ConfirmDialog.Builder(getContext())
                .setTitle(SkinResources.getString(requireContext(), R.string.account_perfect_information))
                .setMessage(SkinResources.getString(requireContext(), R.string.account_perfect_information_tip))
                .setNegativeButton(SkinResources.getString(requireContext(), R.string.cancel), null)
                .setPositiveButton(SkinResources.getString(requireContext(), R.string.account_perfect_information), d ->
                        VisitorBindActivity.startActivityForResult(RegisterFragment.this, 1)).show(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 is handled, and the activity is closed only if a user
        // is now logged in.
        if (requestCode == 1 && resultCode == 2) {
            if (AccountRepository.getInstance().isUserLogin()) {
                // 游客绑定成功并已登录后，关闭界面
                requireActivity().finish();
            }
        }
    }

    private boolean isFragmentVisible() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
