/*
 * Lets the user type a new password twice and submits it through the activity-scoped
 * PrivateViewModel, which relies on the account name and vtoken stored by an earlier
 * getCodeCommit. Text changes toggle setPassCommitEnable, and the commit click checks format and
 * then equality before calling setNewPassCommit. Observers turn the model's loading, toast, error
 * and finish events into a waiting dialog, toasts, confirm dialogs and closing the activity.
 */
package com.dorratec.account.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.SetPrivateSetNewPassFragBinding;
import com.dorratec.account.me.account.util.ValidateUtil;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

public class SetNewPassFragment extends BaseBindingFragment {
    private PrivateViewModel mViewModel;
    private SetPrivateSetNewPassFragBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoping to the activity gives this fragment the same ViewModel instance, and so the same
        // stored get-code values, as the other fragments of that activity.
        mViewModel = ViewModelProviders.of(requireActivity()).get(PrivateViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_private_set_new_pass_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding vdb) {
        super.onCreateTask(vdb);
        mBinding = (SetPrivateSetNewPassFragBinding) vdb;
        // onCreateTask sets the binding and click proxy before onViewCreated uses them.
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        initObserver();
    }

    private void initData() {
        mBinding.setModel(mViewModel);
    }

    private void initListener() {
        // Both listeners recompute from both fields, so the result does not depend on which field
        // was edited last.
        mBinding.mnvPassFirst.setOnTextChangedListener(s -> {
            setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass());
        });

        mBinding.mpvPassSecond.setOnTextChangedListener(s -> {
            setCommitEnable(mBinding.mnvPassFirst.getPass(), mBinding.mpvPassSecond.getPass());
        });
    }

    private void initObserver() {
        mViewModel.showLoading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // The waiting dialog cannot be cancelled, so it stays until a callback sends
                // false.
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });
        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        mViewModel.finish.observe(getViewLifecycleOwner(), finish -> {
            if (finish && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // Besides the model's own errors, doCommit also posts its local validation messages here.
        mViewModel.errorDialog.observe(getViewLifecycleOwner(), errorMsg -> {
            ((ConfirmDialog.Builder) new ConfirmDialog.Builder(getContext()).setTitle(errorMsg))
                    .show(getChildFragmentManager());
        });
    }

    public class ClickProxy {
        public void goBack(View view) {
            // When there is no navigation step to go back to, the activity itself is closed.
            if (!NavUtils.navigationUp(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }

        public void doCommit(View view) {
            String newPass = mBinding.mnvPassFirst.getPass();
            // Format is checked first and then equality; the password is sent only when both
            // checks pass.
            if (!ValidateUtil.checkPassword(newPass)) {
                mViewModel.errorDialog.setValue(SkinResources.getString(requireContext(), R.string.me_pass_error));
                return;
            }
            String newPassAgin = mBinding.mpvPassSecond.getPass();
            if (!newPass.equals(newPassAgin)) {
                mViewModel.errorDialog.setValue(SkinResources.getString(requireContext(), R.string.me_pass_not_equal));
                return;
            }
            mViewModel.setNewPassCommit(view, newPass);
        }
    }

    /**
     * Only checks that both fields are non-empty; content checks wait for doCommit.
     */
    private void setCommitEnable(String newPass, String newPassAgain) {
        boolean enable = !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(newPassAgain);
        mViewModel.setPassCommitEnable.setValue(enable);
    }

}
