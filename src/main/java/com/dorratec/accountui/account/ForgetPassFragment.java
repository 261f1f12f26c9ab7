/*
 * Reuses the get-code flow for the forgotten-password case by reporting FORGET_PASS as its status,
 * and its bindView override navigates straight to the set-password screen through the
 * forget-password action.
 */
package com.dorratec.accountui.account;

import android.view.View;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import app.account.ui.ForgetPassNavActions;

import navigation.NavigationHelper;

/**
 * 忘记密码
 */
public class ForgetPassFragment extends GetCodeFragment {

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.FORGET_PASS;
    }

    @Override
    public void bindView(View view) {
        NavigationHelper.navigate(view, ForgetPassNavActions.toSetPassFragment());
    }
}
