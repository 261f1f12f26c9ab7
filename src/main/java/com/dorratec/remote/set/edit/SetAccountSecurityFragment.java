/*
 * Shows account security actions: binding a phone, changing the password and cancelling the
 * account. Cancelling asks the account view model, which answers either with a message resource
 * shown in a dialog or with a confirmation URL opened in the cancellation activity for a result. A
 * confirmed cancellation returns to the home destination. Any other result shows the waiting
 * dialog and re-checks the session, and the needLogin observer later hides the dialog and returns
 * home if login is needed.
 */
package com.dorratec.remote.set.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.set.AccountCancellationActivity;
import com.dorratec.accountui.set.ModifyPassActivity;
import com.dorratec.accountui.set.PrivateBindActivity;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.remote.R;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.binding.FragmentSetAccountSecurityBinding;

import app.settings.AboutViewModel;

import account.viewmodel.AccountViewModel;

import app.camera.DialogDismisser;

import app.parse.BooleanUtils;

import callback.ApiCallback;

import navigation.NavigationHelper;

public class SetAccountSecurityFragment extends BaseBindingFragment {

    /**
     * Request code that onActivityResult matches when the cancellation activity returns.
     */
    public static final int REQUEST_ACCOUNT_CANCELLATION = 1;

    public AccountViewModel viewModel;
    public AboutViewModel sessionViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_account_security;
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        FragmentSetAccountSecurityBinding binding = (FragmentSetAccountSecurityBinding) dataBinding;
        binding.setClick(new AccountClickHandlers());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCOUNT_CANCELLATION) {
            if (resultCode == Activity.RESULT_OK) {
                // Returns home only when the activity reports success through the extra. Passing
                // false keeps the home destination on the stack.
                if (data != null && data.getBooleanExtra("EXTRA_ACCOUNT_CANCELLATION_SUCCESS", false)) {
                    NavHostFragment.findNavController(this).popBackStack(R.id.homeFragment, false);
                }
            } else {
                // A non-OK result re-checks the account. The waiting dialog opened here is closed
                // by the needLogin observer.
                WaitingDialog.showDialog(getActivity());
                sessionViewModel.checkAccount();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Both view models are scoped to this fragment, so they are created again on each visit.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        sessionViewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        observeLiveData();
    }

    private void observeLiveData() {
        // Loading state drives the shared waiting dialog: true shows it and false hides it.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                WaitingDialog.showDialog(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });

        viewModel.successToast.observe(getViewLifecycleOwner(),
            responseInfo -> ToastUtil.show(ApiCallback.getMessage(getContext(), responseInfo)));
        viewModel.bindsMessageRes.observe(getViewLifecycleOwner(), this::showCancelConfirm);

        viewModel.confirmUrl.observe(getViewLifecycleOwner(), s -> {
            // Ignores the URL when the fragment is detached or the URL is empty. Otherwise it
            // opens the cancellation page for a result.
            if (getContext() == null || TextUtils.isEmpty(s)) return;
            AccountCancellationActivity.startForResult(this, REQUEST_ACCOUNT_CANCELLATION, s);

        });

        sessionViewModel.needLogin.observe(getViewLifecycleOwner(), needLogin -> {
            WaitingDialog.hideDialog();
            // Returns to the home destination when the session check reports that login is needed.
            if (BooleanUtils.unboxBoolean(needLogin)) {
                NavHostFragment.findNavController(this).popBackStack(R.id.homeFragment, false);
            }
        });
    }

    private void showCancelConfirm(Integer messageId) {
        // A message id of zero or less means there is nothing to show.
        if (messageId <= 0) {
            return;
        }

        // Single-button dialog whose confirm button only closes the dialog.
        new ConfirmDialog.Builder(getContext(), 0).setSingleButton()
            .setTitle(messageId)
            .setConfirmButton(new DialogDismisser(0))
            .show(getChildFragmentManager());
    }

    public class AccountClickHandlers {

        public void onBackClick(View view) {
            NavigationHelper.navigateUp(view);
        }

        public void onCancelAccountClick(View view) {
            viewModel.startAccountCancellation();
        }

        public void onBindPhoneClick(View view) {
            PrivateBindActivity.start(requireActivity());
        }

        public void onModifyPasswordClick(View view) {
            ModifyPassActivity.start(requireActivity());
        }

    }

}
