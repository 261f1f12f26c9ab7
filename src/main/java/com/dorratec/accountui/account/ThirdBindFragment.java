/*
 * Third-party bind step of the code flow: it reports THIRD_BIND as its status and, in bindView,
 * moves on to the set-password screen.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import account.viewmodel.SessionClearViewModel;
import app.account.ui.ThirdBindNavActions;
import navigation.NavigationHelper;

public class ThirdBindFragment extends GetCodeFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Creates a SessionClearViewModel scoped to this fragment and does not keep the returned
        // instance. The view model then lives as long as this fragment and is cleared with it.
        new ViewModelProvider(this).get(SessionClearViewModel.class);
    }

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void bindView(View v) {
        NavigationHelper.navigate(v, ThirdBindNavActions.toSetPassFragment());
    }
}
