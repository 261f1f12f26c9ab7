/*
 * Links guest-session cleanup to the ViewModel lifecycle: onCleared runs when the owning scope
 * ends for good, not on configuration changes, and only then logs out a logged-in guest and
 * disables auto-login.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;

import app.account.AccountRepository;

import logging2.Logger2;

/**
 * 清除时若已登录且为访客账号，则退出登录并关闭自动登录
 */
public class SessionClearViewModel extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
        Logger2.log("-----onCleared----");
        if (AccountRepository.getInstance().isLoggedIn() && AccountRepository.getInstance().isGuest()) {
            AccountRepository.getInstance().logout();
            AccountRepository.getInstance().setAutoLogin(false);
        }
    }
}
