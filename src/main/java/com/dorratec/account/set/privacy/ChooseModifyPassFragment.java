/*
 * Lets the user pick phone or email for changing the password. Each choice stores the channel in
 * the activity-scoped getCodeByPhone before opening the same modify-password screen, so that
 * screen can tell the two apart through the shared model. Back first tries to pop the navigation
 * stack. If there is nothing to pop, it finishes the activity.
 */
package com.dorratec.account.set.privacy;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.SetPrivateChooseModifyPassBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.zylifecycle.ViewModelProviders;

public class ChooseModifyPassFragment extends BaseBindingFragment {

    private SetPrivateChooseModifyPassBinding mBinding;
    private PrivateViewModel mViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelProviders.of(requireActivity()).get(PrivateViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_private_choose_modify_pass;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);

        mBinding = (SetPrivateChooseModifyPassBinding) binding;
        mBinding.setClick(new ClickProxy());
    }


    public class ClickProxy {

        public void goBack(View view) {
            // If navigationUp reports false, nothing was popped. This is presumably the first
            // screen of the stack, so the activity finishes with its exit transition instead of
            // leaving the user stuck.
            if (!NavUtils.navigationUp(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }

        public void goByPhone(View view) {
            // The flag must be set before navigating, because the destination is the same for both
            // channels and only this shared value distinguishes them.
            mViewModel.getCodeByPhone.setValue(true);

            NavUtils.navigation(view, R.id.modifyPassFragment);
        }

        public void goByEmail(View view) {
            mViewModel.getCodeByPhone.setValue(false);

            NavUtils.navigation(view, R.id.modifyPassFragment);
        }
    }
}
