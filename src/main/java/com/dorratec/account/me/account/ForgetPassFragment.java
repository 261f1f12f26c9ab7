/*
 * A forgot-password screen that reuses GetCodeFragment's code flow with FORGET_PASS as its status
 * and, when told to go on, navigates with the action to the set-password screen.
 */
package com.dorratec.account.me.account;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.getcode.GetCodeStatus;
import com.dorratec.account.utils.NavUtils;

public class ForgetPassFragment extends GetCodeFragment {

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.FORGET_PASS;
    }

    @Override
    public void goNext(@NonNull View view) {
        NavUtils.navigation(view, ForgetPassFragmentDirections.actionForgetPassFragmentToSetPassFragment());
    }

}
