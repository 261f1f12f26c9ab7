/*
 * Declares the account contract in two parts. One part is local session state: a token, the cached
 * UserInfo, and login, guest, phone-bound, verified and active flags, read directly or observed
 * through LiveData. The other part is remote operations for login, registration, profile edits,
 * phone and email changes, third-party binding, verification codes, password checks and
 * cancellation. Every method that takes an ApiCallback returns void, so its result reaches the
 * caller only through that callback, typed to the expected response.
 */
package app.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import thirdlogin.AuthCallback;
import thirdlogin.ThirdLoginHandler;
import callback.ApiCallback;

public interface AccountService
{
    void logout();

    void saveToken(String token);

    void saveUserInfo(UserInfo userInfo);

    UserInfo getUserInfo();

    /**
     * These are observable versions of getUserInfo and isLoggedIn, for UI that must react to
     * changes instead of reading the value once.
     */
    LiveData<UserInfo> getUserInfoLiveData();

    LiveData<Boolean> getLoginStateLiveData();

    boolean isLoggedIn();

    boolean isGuest();

    int getLoginType();

    boolean isPhoneBound();

    boolean isVerified();

    boolean isAccountActive();

    void updateUserInfo(UserInfo userInfo, ApiCallback<UserInfo> callback);

    void updateNickname(String nickname, ApiCallback<BaseEntity> callback);

    void fetchUserInfo(ApiCallback<UserInfo> callback);

    void updateProfileField(boolean isNickname, String value, ApiCallback<BaseEntity> callback);

    /**
     * This call sends all five profile values together with the isModifyNick and isExist flags.
     * updateProfileField sends a single value instead and picks its target with the isNickname
     * flag.
     */
    void updateProfile(String nickname, String gender, String birth, String signature, String region, boolean isModifyNick, boolean isExist, ApiCallback<BaseEntity> callback);

    void updateAccount(UserInfo userInfo, ApiCallback<BaseEntity> callback);

    /**
     * Unlike logout, which takes no callback, this variant reports a UserInfo through its
     * callback.
     */
    void logoutRemote(ApiCallback<UserInfo> callback);

    void loginWithPassword(String phone, String password, String prefix, ApiCallback<UserInfo> callback);

    void loginWithCode(String phone, String code, String prefix, ApiCallback<UserInfo> callback);

    /**
     * This starts a platform sign-in through the given handler and reports through AuthCallback,
     * not ApiCallback. Both arguments are marked non-null. loginWithThirdAuth instead takes
     * AuthData that has already been obtained and answers with a UserInfo.
     */
    void loginWithThird(ThirdPlatform platform, @NonNull ThirdLoginHandler handler, @NonNull AuthCallback callback);

    void loginWithThirdAuth(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<UserInfo> callback);

    String getAccountId();

    String getMobile();

    void setMessagePush(boolean enabled);

    void setSubscribed(boolean subscribed, ApiCallback<BaseEntity> callback);

    void setAutoLogin(boolean autoLogin);

    void setAutoSync(boolean autoSync, ApiCallback<BaseEntity> callback);

    /**
     * This method takes the platform as an int, as unbindThirdPlatform does. bindThirdPlatform and
     * the login methods take a ThirdPlatform value instead.
     */
    boolean isThirdPlatformBound(int platform);

    void loadBoundThirdAccounts(ApiCallback<DataListEntity<BindThirdEntity>> callback);

    void bindThirdPlatform(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<BaseEntity> callback);

    void unbindThirdPlatform(int platform, ApiCallback<BaseEntity> callback);

    /**
     * The accountExist flag, and isNumber in the voice variant, travel with the phone, language
     * and prefix. Details of the sent code come back as a GetCodeEntity.
     */
    void requestCode(String phone, String lang, String prefix, boolean accountExist, ApiCallback<GetCodeEntity> callback);

    void requestVoiceCode(String phone, String lang, String prefix, boolean isNumber, boolean accountExist, ApiCallback<GetCodeEntity> callback);

    void verifyPassword(String password, ApiCallback<BaseEntity> callback);

    void registerByEmail(String email, String code, String password, String prefix, boolean privacy, ApiCallback<BaseEntity> callback);

    void changeEmail(String email, String newEmail, String code, String password, String prefix, boolean isEmailSpace, ApiCallback<BaseEntity> callback);

    void sendEmailCode(String email, String lang, String prefix, ApiCallback<BaseEntity> callback);

    void registerByPhone(String phone, String code, String password, String prefix, boolean privacy, ApiCallback<BaseEntity> callback);

    void changePhone(String phone, String newPhone, String code, String prefix, ApiCallback<BaseEntity> callback);

    void bindPhone(String phone, String password, String prefix, ApiCallback<BaseEntity> callback);

    void bindEmail(String email, String password, String code, String prefix, String phone, boolean isEmailSpace, ApiCallback<BaseEntity> callback);

    /**
     * Cancellation needs both a password and a reason. It answers with an
     * AccountCancellationEntity rather than the BaseEntity used by most updates.
     */
    void cancelAccount(String password, String reason, ApiCallback<AccountCancellationEntity> callback);

    void refreshUserInfo();

    void isCancelled();

    void sendSmsCode(String phone, ApiCallback<BaseEntity> callback);

    void registerAccount(String account, String code, String password, String prefix, boolean privacy, ApiCallback<BaseEntity> callback);

    void changePassword(boolean isEmail, String account, String oldPassword, String newPassword, ApiCallback<BaseEntity> callback);

    void submitPhoneInfo(String phone, String text, String code, String name, ApiCallback<BaseEntity> callback);
}
