/*
 * Drives the password form. Each change to either password field re-evaluates whether commit is
 * enabled. On commit, doCommit checks in order the agreement box, the password format and that the
 * two entries match. The first check that fails shows an error dialog and stops; if all pass, the
 * password goes to the view model's requestCode. The view model's outcomes come back through
 * LiveData observed in initObserver: a loading dialog, message toasts and dialogs, a self-login
 * progress dialog, finishing on login success, and navigation to login.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.me.account.util.ValidateUtil;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.WaitingDialog;

import account.binding.MeAccountSetPassFragBinding;
import account.viewmodel.AccountViewModel;
import app.account.ui.SetPassDismissListener;
import app.account.ui.SetPassNavActions;
import app.account.ui.ViewModelUtils;
import app.fragment.FragmentResources;
import callback.ApiCallback;
import navigation.NavigationHelper;
import ui.dialog.DialogFactory;

/**
 * Set-password step of the account flow: the last step of register (then signs in by itself),
 * of the forgotten password, and of binding a third-party or visitor account. It shares the
 * activity-scoped AccountViewModel with the step before it.
 */
public class SetPassFragment extends BaseBindingFragment {

    private AccountViewModel mViewModel;
    private MeAccountSetPassFragBinding mBinding;

    /**
     * Created lazily on the first requesting=true emission and reused for later ones.
     */
    private SelfLoginDialog mSelfLoginDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelUtils.obtainViewModel(requireActivity(), AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_acoount_set_pass_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        mBinding = (MeAccountSetPassFragBinding) binding;
        // The layout's click bindings call into this proxy.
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

    private void initData() {
        mBinding.setModel(mViewModel);
    }

    private void initView() {
        mBinding.cbAgreeDorratec.setMovementMethod(LinkMovementMethod.getInstance());
        // A visitor completing the account may not go back to the visitor session.
        if (getArguments() != null && getArguments().getBoolean("hideBack")) {
            mBinding.ivBack.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Each listener re-reads both fields, so the enabled state is right whichever field
        // changed.
        mBinding.mnvPassFirst.setOnTextChangedListener(s -> setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass()));
        mBinding.mpvPassSecond.setOnTextChangedListener(s -> setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass()));
    }

    private void initObserver() {
        mViewModel.loading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        // Both success and error info are turned into text through ApiCallback.getMessage before
        // being shown.
        mViewModel.successToast.observe(getViewLifecycleOwner(), info -> ToastUtil.show(ApiCallback.getMessage(getContext(), info)));
        mViewModel.errorToast.observe(getViewLifecycleOwner(), info -> DialogFactory.createDialog(getContext())
                .setTitle(ApiCallback.getMessage(getContext(), info))
                .show(getChildFragmentManager()));
        // Registered, but the automatic sign-in failed: offer to sign in by hand.
        mViewModel.registerToast.observe(getViewLifecycleOwner(), info -> DialogFactory.createDialog(getContext())
                .setTitle(ApiCallback.getMessage(getContext(), info))
                .setNegativeButton(R.string.me_login_now, new SetPassDismissListener(this))
                .show(getChildFragmentManager()));
        mViewModel.loginSuccess.observe(getViewLifecycleOwner(), success -> {
            if (success && getActivity() != null) {
                // Result code 2 is set for the caller before the activity finishes. This runs only
                // while the fragment is still attached to an activity.
                requireActivity().setResult(2);
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // The automatic sign-in after registering runs behind this dialog.
        mViewModel.requesting.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                if (mSelfLoginDialog == null) {
                    mSelfLoginDialog = SelfLoginDialog.newInstance();
                }
                mSelfLoginDialog.showDialog(getChildFragmentManager());
            } else if (mSelfLoginDialog != null) {
                // dismissAllowingStateLoss dismisses without throwing even if the fragment's state
                // has already been saved.
                mSelfLoginDialog.dismissAllowingStateLoss();
            }
        });
        // The new password is set: sign in with it.
        mViewModel.codeSent.observe(getViewLifecycleOwner(), sent -> goLogin());
    }

    private void setCommitEnable(String first, String second) {
        // Enabled only when both password entries are non-null and non-empty.
        mViewModel.submitEnabled.setValue(!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second));
    }

    private void goLogin() {
        // tvCommit serves as the view from which the navigation controller is found.
        NavigationHelper.navigate(mBinding.tvCommit, SetPassNavActions.toLoginFragment());
    }

    /**
     * Public, so code outside this fragment can trigger the same navigation to login.
     */
    public void onDialogAction() {
        goLogin();
    }

    public class ClickProxy {

        public void goBack(View v) {
            NavigationHelper.navigateUp(v);
        }

        public void goLogin(View v) {
            SetPassFragment.this.goLogin();
        }

        public void doCommit(View v) {
            // The agreement is required only when its checkbox is visible; a hidden box skips this
            // check.
            if (mBinding.cbAgreeDorratec.getVisibility() == View.VISIBLE && !mBinding.cbAgreeDorratec.isChecked()) {
                showError(R.string.me_agress_dorratec_please);
                return;
            }
            String pw = mBinding.mnvPassFirst.getPass();
            // The format check runs on the first entry only, and the second entry only has to
            // equal it.
            if (!ValidateUtil.checkPassword(pw)) {
                showError(R.string.me_pass_error);
                return;
            }
            if (!pw.equals(mBinding.mpvPassSecond.getPass())) {
                showError(R.string.me_pass_not_equal);
                return;
            }
            // Sends whether the user opted in to receive messages, together with the validated
            // password.
            mViewModel.requestCode(mBinding.cbReceiveDorratec.isChecked(), pw);
        }

        private void showError(int message) {
            // The message resource id is resolved to text and used as the dialog title.
            DialogFactory.createDialog(getContext())
                    .setTitle(FragmentResources.getString(requireContext(), message))
                    .show(getChildFragmentManager());
        }
    }
}
