package com.dorratec.account.me.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeAcoountSetPassFragBinding;
import com.dorratec.account.me.account.dialog.SelfLoginDialog;
import com.dorratec.account.me.account.util.ValidateUtil;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

/**
 * Set-password step of the account flow. It shares the activity-scoped AccountViewModel with the
 * other account screens, so loading, dialog and navigation events come from that shared model.
 */
public class SetPassFragment extends BaseBindingFragment {

    private AccountViewModel mViewModel;
    private MeAcoountSetPassFragBinding mBinding;

    private SelfLoginDialog mSelfLoginDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity, not this fragment, so this screen sees the same model state as
        // the screen before it.
        mViewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_acoount_set_pass_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);
        mBinding = (MeAcoountSetPassFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initObserver so the binding has its model before any observed
        // event touches the views.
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
    }

    private void initListener() {
        // Both fields only need to be non-empty to enable commit. Format and match checks wait
        // until doCommit.
        mBinding.mnvPassFirst.setOnTextChangedListener(s -> setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass()));
        mBinding.mpvPassSecond.setOnTextChangedListener(s -> setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass()));
    }

    private void initObserver() {
        mViewModel.showLoading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });

        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        mViewModel.goLoginDialog.observe(getViewLifecycleOwner(), message -> new ConfirmDialog.Builder(getContext())
                .setTitle(message)
                .setPositiveButton(R.string.me_login_now, fragment -> goLogin())
                .show(getChildFragmentManager()));
        mViewModel.errorDialog.observe(getViewLifecycleOwner(), msg -> new ConfirmDialog.Builder(getContext())
                .setTitle(msg)
                .show(getChildFragmentManager()));
        mViewModel.finish.observe(getViewLifecycleOwner(), finish -> {
            if (finish && getActivity() != null) {
                // Hands result code 2 back to the calling activity before it closes.
                requireActivity().setResult(2);
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        mViewModel.selfLoginDialog.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // One dialog instance is created lazily and reused for every later show.
                if (mSelfLoginDialog == null) {
                    mSelfLoginDialog = SelfLoginDialog.newInstance();
                }
                mSelfLoginDialog.show(getChildFragmentManager());
            } else {
                if (mSelfLoginDialog != null) {
                    // Allows state loss so the dialog can still be hidden after the fragment's
                    // state has been saved.
                    mSelfLoginDialog.dismissAllowingStateLoss();
                }
            }
        });
        mViewModel.goNext.observe(getViewLifecycleOwner(), goNext -> {
            if (goNext) {
                goLogin();
            }
        });
    }

    private void setCommitEnable(String first, String second) {
        mViewModel.setPassCommitEnable.setValue(!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second));
    }

    private void goLogin() {
        // Navigation is anchored on the commit view, whichever trigger calls this.
        NavUtils.navigation(mBinding.tvCommit, SetPassFragmentDirections.actionSetPassFragmentToLoginFragment());
    }

    public class ClickProxy {

        public void goBack(View v) {
            NavUtils.navigationUp(v);
        }

        public void goLogin(View v) {
            SetPassFragment.this.goLogin();
        }

        public void doCommit(View v) {
            // The agreement is enforced only when its checkbox is shown. A hidden checkbox never
            // blocks commit.
            if (mBinding.cbAgreeDorratec.getVisibility() == View.VISIBLE && !mBinding.cbAgreeDorratec.isChecked()) {
                mViewModel.errorDialog.setValue(SkinResources.getString(requireContext(), R.string.me_agress_dorratec_please));
                return;
            }
            String pw = mBinding.mnvPassFirst.getPass();
            // Checks run in order: agreement, then format, then match. The first failure shows an
            // error dialog and stops the commit.
            if (!ValidateUtil.checkPassword(pw)) {
                mViewModel.errorDialog.setValue(SkinResources.getString(requireContext(), R.string.me_pass_error));
                return;
            }
            if (!pw.equals(mBinding.mpvPassSecond.getPass())) {
                mViewModel.errorDialog.setValue(SkinResources.getString(requireContext(), R.string.me_pass_not_equal));
                return;
            }
            // Sends the first field only, after it has been confirmed equal to the second.
            mViewModel.setPassCommit(v, mBinding.cbReceiveDorratec.isChecked(), pw);
        }
    }
}
