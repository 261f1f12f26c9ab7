/*
 * Entry menu for bindings with two targets: phone and email, which opens the success screen, and
 * third-party platforms. It holds no view model and only navigates by destination id. Back falls
 * back to finishing the activity when there is nothing to pop.
 */
package com.dorratec.account.set.privacy;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.SetPrivateBindFragBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.component.fragment.BaseBindingFragment;

public class PrivateBindFragment extends BaseBindingFragment {

    private SetPrivateBindFragBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.set_private_bind_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);

        mBinding = (SetPrivateBindFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    public class ClickProxy {

        public void goBack(View view) {
            // When navigationUp returns false, this screen is the start of the stack, so the whole
            // activity is finished with its exit transition.
            if (!NavUtils.navigationUp(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }

        public void goBindSuccess(View view) {
            NavUtils.navigation(view, R.id.bindSuccessFragment);
        }

        public void goBindThird(View view) {
            NavUtils.navigation(view, R.id.bindThirdFragment);
        }
    }
}
