package com.dorratec.account.me.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.getcode.GetCodeStatus;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.zylifecycle.ViewModelProviders;

/**
 * Code-verification step for the THIRD_BIND flow. After the code is accepted it moves on to
 * setting a password.
 */
public class ThirdBindFragment extends GetCodeFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The instance is not kept. It is created in this fragment's scope so that its onCleared
        // cleanup runs when this fragment is gone.
        ViewModelProviders.of(this).get(ThirdBindViewModel.class);
    }

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void goNext(View v) {
        NavUtils.navigation(v, ThirdBindFragmentDirections.actionThirdBindFragmentToSetPassFragment());
    }
}
