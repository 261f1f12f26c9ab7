/*
 * Serves as the process-wide account facade. It is a lazily created singleton that passes account,
 * login, binding and profile requests to the static AccountManager API, and keeps local session
 * state in SessionManager. The success callbacks of the login-style calls wrap the caller's
 * listener: the returned UserInfo is stored, a login event is posted, and NetConfiguration gets
 * the user id and token before the listener hears the result. Logout goes the other way: it clears
 * the stored user, wipes the session and resets NetConfiguration to id -1 and a null token.
 * Observers can watch the stored UserInfo, a logged-in flag derived from it, and a separate
 * integer account status.
 */
package app.account;

import session.SessionManager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.NetConfiguration;

import events.EventLogger;
import thirdlogin.AuthCallback;
import thirdlogin.ThirdLoginHandler;
import com.dorratec.account.me.account.util.ValidateUtil;
import callback.ApiCallback;

public class AccountRepository implements AccountService {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AccountRepository instance;
    /**
     * Shared SessionManager singleton that holds the local user, token and flags; every
     * instance-level local read and write in this class goes through it.
     */
    public final SessionManager userStore;
    /**
     * Written only by setLiveAccountStatus and handed out unchanged by getAccountStatusLiveData;
     * nothing else in this class reads it.
     */
    public final MutableLiveData<Integer> accountStatus;

    public AccountRepository() {
        userStore = SessionManager.getInstance();
        accountStatus = new MutableLiveData<>();
    }

    /**
     * The unlocked null check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static AccountRepository getInstance() {
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        userStore.setUserInfo(userInfo);
    }

    public MutableLiveData<Integer> getAccountStatusLiveData() {
        return accountStatus;
    }

    @Override
    public LiveData<UserInfo> getUserInfoLiveData() {
        return userStore.getUserInfoLiveData();
    }

    /**
     * Uses LiveData.setValue, so it must be called from the main thread.
     */
    public void setLiveAccountStatus(int accountType) {
        this.accountStatus.setValue(accountType);
    }

    @Override
    public void updateProfile(String countryCode, String csrfToken, String challenge, String validate, String seccode, boolean checkExist, boolean checkFormat, ApiCallback<BaseEntity> listener) {
        // Same AccountManager.sendCode call as sendVerifyCodeInternal, except the seventh argument
        // is fixed to false.
        AccountManager.sendCode(countryCode, csrfToken, challenge, validate, seccode, checkExist, false, listener);
    }

    /**
     * Passes every argument straight through, so here the caller controls the seventh flag that
     * updateProfile fixes.
     */
    public void sendVerifyCodeInternal(String countryCode, String csrfToken, String challenge, String validate, String seccode, boolean checkExist, boolean sendExists, ApiCallback<BaseEntity> listener) {
        AccountManager.sendCode(countryCode, csrfToken, challenge, validate, seccode, checkExist, sendExists, listener);
    }

    @Override
    public void registerAccount(String countryCode, String countryName, String password, String token, boolean checkFormat, ApiCallback<BaseEntity> listener) {
        AccountManager.register(countryCode, countryName, password, token, checkFormat, listener);
    }

    /**
     * Same as registerAccount with checkFormat forced to true.
     */
    public void registerAccountStrict(String countryCode, String countryName, String password, String token, ApiCallback<BaseEntity> listener) {
        registerAccount(countryCode, countryName, password, token, true, listener);
    }

    @Override
    public boolean isAccountActive() {
        return SessionManager.isAccountActive();
    }

    @Override
    public void requestCode(String countryCode, String countryName, String sceneToken, boolean hasCode, ApiCallback<GetCodeEntity> listener) {
        // Delegates to requestVoiceCode with voice set to true.
        requestVoiceCode(countryCode, countryName, sceneToken, hasCode, true, listener);
    }

    @Override
    public void requestVoiceCode(String countryCode, String countryName, String sceneToken, boolean hasCode, boolean voice, ApiCallback<GetCodeEntity> listener) {
        // The voice flag is not passed on: AccountManager.getCode receives only the country
        // fields, the scene token and hasCode.
        AccountManager.getCode(countryCode, countryName, sceneToken, hasCode, listener);
    }

    @Override
    public void sendEmailCode(String countryCode, String type, String code, ApiCallback<BaseEntity> listener) {
        // The wrapper only guards against a null listener; results pass through unchanged.
        AccountManager.checkCode(countryCode, type, code, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void sendSmsCode(String type, ApiCallback<BaseEntity> listener) {
        // Forwards type to AccountManager.deleteUser with the caller's listener and changes no
        // local state.
        AccountManager.deleteUser(type, listener);
    }

    @Override
    public void loginWithCode(String countryCode, String countryName, String code, ApiCallback<UserInfo> listener) {
        // The success steps must run in this order: the user is saved first because
        // syncNetConfiguration reads the id and token back through getUserInfo, and both run
        // before the listener is told.
        AccountManager.loginByPassword(countryCode, countryName, code, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                saveUserInfo(userInfo);
                reportLoginSuccess();
                syncNetConfiguration(true);
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }

            // Expected errors are passed on without posting the failure event; only onError counts
            // as a failed login.
            @Override
            public void onExpectedError(UserInfo data, int errCode) {
                if (listener != null) {
                    listener.onExpectedError(data, errCode);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                reportLoginFailure();
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void loginWithPassword(String countryCode, String countryName, String code, ApiCallback<UserInfo> listener) {
        // Same success and failure handling as loginWithCode, but through
        // AccountManager.loginByCode.
        AccountManager.loginByCode(countryCode, countryName, code, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                saveUserInfo(userInfo);
                reportLoginSuccess();
                syncNetConfiguration(true);
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }

            @Override
            public void onExpectedError(UserInfo data, int errCode) {
                if (listener != null) {
                    listener.onExpectedError(data, errCode);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                reportLoginFailure();
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void loginWithThirdAuth(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<UserInfo> listener) {
        AccountManager.loginByThird(platform.getApiName(), authData, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                saveUserInfo(userInfo);
                reportLoginSuccess();
                syncNetConfiguration(true);
                // A third-party user with neither a mobile nor a mail on file gets auto-login
                // turned on; if either is set, the flag is left as it was.
                if (TextUtils.isEmpty(userInfo.getMobile()) && TextUtils.isEmpty(userInfo.getMail())) {
                    setAutoLogin(true);
                }
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }

            @Override
            public void onExpectedError(UserInfo data, int errCode) {
                if (listener != null) {
                    listener.onExpectedError(data, errCode);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                reportLoginFailure();
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void loginWithThird(ThirdPlatform thirdPlatform, @NonNull ThirdLoginHandler iThirdLogin, @NonNull AuthCallback onAuthCallback) {
        // Only starts authorization on the given handler; nothing is stored or sent to the account
        // server here, and the callback receives the outcome.
        iThirdLogin.authorize(thirdPlatform, onAuthCallback);
    }

    @Override
    public void saveToken(String token) {
        userStore.saveStatus(token);
    }

    @Override
    public String getMobile() {
        return userStore.getMobile();
    }

    @Override
    public int getLoginType() {
        return userStore.getLoginType();
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        userStore.setAutoLogin(autoLogin);
    }

    /**
     * No call of the account server carries this setting, and nothing in the app calls this.
     */
    @Override
    public void setAutoSync(boolean autoSync, ApiCallback<BaseEntity> callback) {
    }

    /**
     * No call of the account server takes these values, and nothing in the app calls this.
     */
    @Override
    public void submitPhoneInfo(String phone, String text, String code, String name, ApiCallback<BaseEntity> callback) {
    }

    @Override
    public UserInfo getUserInfo() {
        return userStore.getUserInfo();
    }

    /**
     * Returns -1 when no user is stored, the same id that syncNetConfiguration(false) pushes.
     */
    public int getUserId() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getId();
        }
        return -1;
    }

    /**
     * Returns an empty string instead of null when no user is stored; a stored user's token is
     * returned without a check.
     */
    @NonNull
    public String getToken() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getToken();
        }
        return "";
    }

    @Override
    public void updateUserInfo(UserInfo userInfo, ApiCallback<UserInfo> listener) {
        AccountManager.updateUserInfo(userInfo, listener);
    }

    @Override
    public void updateAccount(final UserInfo userInfo, ApiCallback<BaseEntity> listener) {
        // Sends the user's ticket to AccountManager.deleteUser. Only on success is the given
        // UserInfo stored and the login success steps run, so a failed call leaves the session as
        // it was.
        AccountManager.deleteUser(userInfo.getTicket(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                saveUserInfo(userInfo);
                reportLoginSuccess();
                syncNetConfiguration(true);
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void verifyPassword(String password, ApiCallback<BaseEntity> listener) {
        // Takes the token from SessionManager rather than from the UserInfo that getToken reads;
        // on success, auto-login is switched off before the listener is told.
        AccountManager.setPassword(password, userStore.getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                setAutoLogin(false);
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void loadBoundThirdAccounts(ApiCallback<DataListEntity<BindThirdEntity>> listener) {
        AccountManager.getBindThirdList(userStore.getToken(), listener);
    }

    @Override
    public boolean isThirdPlatformBound(int errType) {
        // Answered locally from SessionManager, with no server call.
        return userStore.isThirdPlatformBound(errType);
    }

    @Override
    public void bindThirdPlatform(ThirdPlatform thirdPlatform, AccountManager.AuthData authData, ApiCallback<BaseEntity> listener) {
        AccountManager.bindThirdParty(userStore.getToken(), thirdPlatform.getApiName(), authData, listener);
    }

    @Override
    public void unbindThirdPlatform(int errType, ApiCallback<BaseEntity> listener) {
        AccountManager.unbindThird(errType, userStore.getToken(), listener);
    }

    @Override
    public boolean isPhoneBound() {
        return userStore.isPhoneBound();
    }

    @Override
    public void registerByPhone(String countryCode, String countryName, String password, String token, boolean voice, ApiCallback<BaseEntity> listener) {
        AccountManager.registerWithSms(countryCode, countryName, password, token, voice, listener);
    }

    @Override
    public void registerByEmail(String countryCode, String type, String code, String countryName, boolean receiveInfo, ApiCallback<BaseEntity> listener) {
        AccountManager.register(countryCode, type, code, countryName, receiveInfo, listener);
    }

    @Override
    public void bindEmail(String countryCode, String type, String csrfToken, String challenge, String countryName, boolean email, ApiCallback<BaseEntity> listener) {
        AccountManager.sendResetCode(countryCode, type, csrfToken, challenge, countryName, listener);
    }

    @Override
    public void bindPhone(String countryCode, String phoneNumber, String token, ApiCallback<BaseEntity> listener) {
        // On success, ValidateUtil decides whether phoneNumber looks like an email; the normalized
        // name is stored as the mail if so and as the mobile otherwise, before the profile is
        // fetched again.
        AccountManager.bindAccount(userStore.getToken(), countryCode, phoneNumber, token, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                String account = ValidateUtil.getCorrectName(countryCode, phoneNumber);
                if (ValidateUtil.checkEmail(phoneNumber)) {
                    userStore.setMail(account);
                } else {
                    userStore.setMobile(account);
                }
                // Fetches with no listener, so its result and errors never reach this caller;
                // fetchUserInfo sends nothing when the session is unverified or holds no user.
                fetchUserInfo((ApiCallback<UserInfo>) null);
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }

            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void changePassword(boolean isPhone, String challenge, String validate, String seccode, ApiCallback<BaseEntity> listener) {
        AccountManager.requestVerifyCode(userStore.getToken(), isPhone, challenge, validate, seccode, listener);
    }

    @Override
    public void changePhone(String countryCode, String phoneNumber, String token, String code, ApiCallback<BaseEntity> apiCallback) {
        // Forwards to AccountManager.resetPassword; no local state changes.
        AccountManager.resetPassword(countryCode, phoneNumber, token, code, apiCallback);
    }

    @Override
    public void changeEmail(String countryCode, String mail, String csrfToken, String challenge, String seccode, boolean checkExist, ApiCallback<BaseEntity> listener) {
        // Arguments map onto updateProfile by position: mail fills csrfToken, csrfToken fills
        // challenge, challenge fills validate, and the true lands on checkFormat, which
        // updateProfile does not pass on.
        updateProfile(countryCode, mail, csrfToken, challenge, seccode, checkExist, true, listener);
    }

    @Override
    public boolean isGuest() {
        return userStore.isGuest();
    }

    @Override
    public boolean isVerified() {
        return userStore.isVerified();
    }

    @Override
    public void setSubscribed(boolean subscribed, ApiCallback<BaseEntity> apiCallback) {
        // The session must be verified and hold both an account id and a mobile. Otherwise the
        // callback gets onError with a null throwable, type -1 and an empty message, and no
        // request is sent.
        if (!isVerified() || TextUtils.isEmpty(getAccountId()) || TextUtils.isEmpty(getMobile())) {
            apiCallback.onError(null, -1, "");
            return;
        }
        // On success, subscribed=true clears the stored mobile and subscribed=false clears the
        // stored mail.
        AccountManager.sendCancellationCode(subscribed, getUserInfo().getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (subscribed) {
                    userStore.setMobile("");
                } else {
                    userStore.setMail("");
                }
                if (apiCallback != null) {
                    apiCallback.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (apiCallback != null) {
                    apiCallback.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void updateNickname(String nickName, ApiCallback<BaseEntity> listener) {
        AccountManager.updateNickname(userStore.getToken(), nickName, listener);
    }

    @Override
    public void updateProfileField(boolean isPhone, String csrfToken, ApiCallback<BaseEntity> listener) {
        // Local clearing follows the flag only after the server confirms: isPhone true empties the
        // stored mobile, false empties the stored mail.
        AccountManager.confirmCancellation(userStore.getToken(), isPhone, csrfToken, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (isPhone) {
                    userStore.setMobile("");
                } else {
                    userStore.setMail("");
                }
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    public void updateAccountOption(boolean enabled, ApiCallback<BaseEntity> listener) {
        // The flag is sent as 1 or 0, and the same number is stored locally only after the server
        // accepts it, so a failure leaves the local option unchanged.
        AccountManager.updateNotifySetting(enabled ? 1 : 0, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                userStore.setAccountOption(enabled ? 1 : 0);
                if (listener != null) {
                    listener.onSuccess(baseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    @Override
    public void setMessagePush(boolean message) {
        SessionManager.setMessagePush(message);
    }

    @Override
    public void fetchUserInfo(ApiCallback<UserInfo> listener) {
        // Returns silently when the session is unverified or holds no user, and the listener never
        // fires in that case.
        if (!userStore.isVerified() || userStore.getUserInfo() == null) return;
        int id = userStore.getUserInfo().getId();
        AccountManager.fetchUserInfo(id, listener);
    }

    @Override
    public void refreshUserInfo() {
        // Local teardown runs in this order: stored user set to null (observers of
        // getUserInfoLiveData see it), session cleared, event posted, then NetConfiguration reset
        // to id -1 and a null token.
        userStore.setUserInfo(null);
        userStore.clearSession();
        EventLogger.post(395);
        syncNetConfiguration(false);
    }

    @Override
    public void logout() {
        // No callback is given to AccountManager.logout, so the local clearing that follows does
        // not depend on the server's answer.
        AccountManager.logout();
        refreshUserInfo();
    }

    /**
     * With isLogin false, id -1 and a null token are pushed. With true, both are read from the
     * stored user: a user with id 42 pushes 42 and its token, while no stored user pushes -1 and
     * an empty string.
     */
    public final void syncNetConfiguration(boolean isLogin) {
        int userId = -1;
        String token = null;
        if (isLogin) {
            userId = getUserId();
            token = getToken();
        }
        NetConfiguration.getInstance().putUserId(userId).putToken(token);
    }

    @Override
    public void logoutRemote(ApiCallback<UserInfo> listener) {
        // Calls AccountManager.loginByDevice; on success it runs the same save, event and network
        // steps as the login methods, and a failure posts no failure event.
        AccountManager.loginByDevice(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                saveUserInfo(userInfo);
                reportLoginSuccess();
                syncNetConfiguration(true);
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(Throwable throwable, int errType, String errMsg) {
                if (listener != null) {
                    listener.onError(throwable, errType, errMsg);
                }
            }
        });
    }

    public final void reportLoginSuccess() {
        EventLogger.post(29);
    }

    public final void reportLoginFailure() {
        EventLogger.post(30);
    }


    @Override
    public boolean isLoggedIn() {
        return userStore.isLoggedIn();
    }


    @Override
    public void cancelAccount(String token, String languageCode, ApiCallback<AccountCancellationEntity> callback) {
        AccountManager.getCancellationInfo(token, languageCode, callback);
    }

    @Override
    public String getAccountId() {
        return this.userStore.getAccountId();
    }

    @Override
    public LiveData<Boolean> getLoginStateLiveData() {
        // switchMap runs LoginStateMapper again for each new UserInfo value and switches to the
        // single-value LiveData it returns, so the flag follows the stored user.
        LiveData<UserInfo> userInfoLiveData = userStore.getUserInfoLiveData();
        LoginStateMapper loginState = new LoginStateMapper();
        return Transformations.switchMap(userInfoLiveData, loginState);
    }

    // Logged in when the user has a token and a positive id.
    public static LiveData<Boolean> toLoginStatus(UserInfo userInfo) {
        // Carries one value and has no sources; for example, a token with id 7 gives true, while a
        // null token or id 0 gives false.
        MediatorLiveData liveData = new MediatorLiveData<>();
        boolean login = userInfo.getToken() != null && userInfo.getId() > 0;
        liveData.setValue(login);
        return liveData;
    }

    @Override
    public void isCancelled(){};
}
