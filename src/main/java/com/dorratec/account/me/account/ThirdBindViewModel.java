/*
 * When this view model is cleared, it signs out a token login that has been flagged as needing
 * sign-out.
 */
package com.dorratec.account.me.account;

import androidx.lifecycle.ViewModel;

import com.dorratec.account.data.me.AccountRepository;

import timber.log.Timber;

public class ThirdBindViewModel extends ViewModel {

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("-----onCleared----");
        if (AccountRepository.getInstance().isTokenLogin() && AccountRepository.getInstance().isNeedSignOut()) {
            // The flag is reset straight after the logout request, so a later clear does not
            // request sign-out again.
            AccountRepository.getInstance().requestLogout();
            AccountRepository.getInstance().setNeedSignOut(false);
        }
    }
}
