/*
 * Reuses the get-code screen in THIRD_BIND mode and, when it moves on, navigates to the
 * set-password screen with hideBack set. If a user is already logged in, it first marks in
 * AccountRepository that a sign-out is needed.
 */
package com.dorratec.account.me.account.visitor;

import android.content.Context;
import android.view.View;

import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.account.me.account.ThirdBindViewModel;
import com.dorratec.account.me.account.getcode.GetCodeFragment;
import com.dorratec.account.me.account.getcode.GetCodeStatus;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.zylifecycle.ViewModelProviders;

public class VisitorBindFragment extends GetCodeFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates ThirdBindViewModel in this fragment's scope at attach time, so it exists before
        // later lookups; the returned instance is not kept here.
        ViewModelProviders.of(this).get(ThirdBindViewModel.class);
    }

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void goNext(View view) {
        if(AccountRepository.getInstance().isUserLogin()) {
            AccountRepository.getInstance().setNeedSignOut(true);
        }
        // The generated direction carries hideBack=true as a navigation argument to the
        // set-password destination.
        NavUtils.navigation(view, VisitorBindFragmentDirections.actionVisitorBindFragmentToSetPassFragment().setHideBack(true));
    }

}
