/*
 * Visitor variant of the get-code screen: it requests codes with THIRD_BIND status and, once the
 * view model reports a code sent, moves to the set-password screen with the back button hidden.
 * When the account repository reports the account verified, auto login is switched on first.
 */
package com.dorratec.accountui.account.visitor;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import app.account.AccountRepository;

import account.viewmodel.SessionClearViewModel;

import navigation.NavigationHelper;

public class VisitorBindFragment extends GetCodeFragment {

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void bindView(View loginView) {
        // Auto login is only switched on here, never off.
        if (AccountRepository.getInstance().isVerified()) {
            AccountRepository.getInstance().setAutoLogin(true);
        }
        // 到这里。要让游客不能返回。
        VisitorBindDirections.VisitorBindToSetPassDirections action
                = new VisitorBindDirections.VisitorBindToSetPassDirections();
        // hideBack is true so the visitor cannot return from the set-password screen, as the
        // comment above states.
        action.setHideBack(true);
        NavigationHelper.navigate(loginView, action);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is scoped to this fragment and not kept; only creating it here has an
        // effect.
        ViewModelProvider vmp = new ViewModelProvider(this);
        vmp.get(SessionClearViewModel.class);
    }
}
