/*
 * Wraps the account server's endpoints as static methods. Each method builds its arguments,
 * sometimes checks the account string first, and enqueues a call on AccountApi.API that reports
 * back through an ApiCallback. A non-empty area code marks the account as a phone number and an
 * empty one marks it as an email. A failed check calls onError at once and sends no request. Login
 * results pass through UserInfoCallback, which runs fillDefaults before forwarding. fetchUserInfo
 * also stores the profile in SessionManager when it belongs to the logged-in user, and several
 * methods read the token from that session at call time.
 */
package com.dorratec.accountcore.data.me.remote;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ClientInfo;
import com.dorratec.common.util.Devices;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import account.api.AccountApi;

import app.AppContextHolder;

import callback.ApiCallback;

import session.SessionManager;

import com.dorratec.account.me.account.util.ValidateUtil;

/**
 * Holds no state of its own. Every method returns at once, and results arrive later through the
 * callback handed to enqueue.
 */
public class AccountManager {

    /**
     * Uses the token the caller passes rather than the session token.
     */
    public static void getBindThirdList(String token, ApiCallback<DataListEntity<BindThirdEntity>> callback){
        AccountApi.API.getBindOauthList(token)
                .enqueue(callback);
    }

    /**
     * The four trailing nulls leave initPassword's optional parameters unset.
     */
    public static void setPassword(String password, String token, ApiCallback<BaseEntity> callback){
        AccountApi.API.initPassword(password, token, null, null, null, null)
                .enqueue(callback);
    }

    /**
     * byPhone true sends "2" and false sends "1", the same codes requestVerifyCode marks as phone
     * and email.
     */
    public static void sendCancellationCode(boolean byPhone, String token, ApiCallback<BaseEntity> callback){
        AccountApi.API.unbindEmailOrMobileType(byPhone ? "2" : "1", token)
                .enqueue(callback);
    }

    /**
     * key and code are forwarded unchanged, with the same "2"/"1" mapping for byPhone as
     * sendCancellationCode.
     */
    public static void confirmCancellation(String key, boolean byPhone, String code, ApiCallback<BaseEntity> callback){
        AccountApi.API.unbindEmailOrMobile(key, byPhone ? "2" : "1", code)
                .enqueue(callback);
    }

    public static void getCancellationInfo(String key, String lang, ApiCallback<AccountCancellationEntity> callback){
        AccountApi.API.requestAccountDeletion(key, lang)
                .enqueue(callback);
    }

    /**
     * The id is sent as given, with no range check.
     */
    public static void unbindThird(int id, String token, ApiCallback<BaseEntity> callback){
        AccountApi.API.unbindOauth(id, token)
                .enqueue(callback);
    }

    @Keep
    public static class ThirdBindData {
        public String token;
        public String platform;
        public AuthData authData;

        public ThirdBindData(String token, String platform, AuthData authData) {
            this.token = token;
            this.platform = platform;
            this.authData = authData;
        }
    }

    /**
     * Gson serialises these fields under their exact names in toJsonString, so renaming one
     * changes the JSON key the server receives.
     */
    @Keep
    public static class AuthData {
        public String openid;
        public String access_token;
        public String nickname;
        public String avatar;
        public String sex;
        public String unionid;
        public long expires_at;

        /**
         * Leaves every string null and expires_at at 0.
         */
        public AuthData() {
        }

        /**
         * Leaves unionid null and expires_at at 0.
         */
        public AuthData(String openid, String accessToken, String nickname, String avatar, String sex) {
            this.openid = openid;
            this.access_token = accessToken;
            this.nickname = nickname;
            this.avatar = avatar;
            this.sex = sex;
        }

        public AuthData(String openid, String accessToken, String nickname, String avatar, String sex,
                        String unionid, long expires_at) {
            this.openid = openid;
            this.access_token = accessToken;
            this.nickname = nickname;
            this.avatar = avatar;
            this.sex = sex;
            this.unionid = unionid;
            this.expires_at = expires_at;
        }

        /**
         * Gson's default settings omit null fields, so values left unset by a shorter constructor
         * are absent from the string, while expires_at is always written, as 0 if unset.
         */
        public String toJsonString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }

    /**
     * Packs the arguments into a ThirdBindData body without checking any of them.
     */
    public static void bindThirdParty(String thirdToken, String platform, AuthData authData, ApiCallback<BaseEntity> callback) {
        ThirdBindData bindData = new ThirdBindData(thirdToken, platform, authData);
        AccountApi.API.bindOauth(bindData)
                .enqueue(callback);
    }

    /**
     * callback must be non-null because it is called directly. Example: an empty areaCode with an
     * account that fails checkEmail gives onError(null, 125, "") and no request. A non-empty
     * areaCode with a bad phone number gives 127 instead.
     */
    public static void bindAccount(String thirdToken, String areaCode, String account, String code, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        // The name is built only after both checks pass, from the area code and the account
        // together.
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.bindAccount(account, code, thirdToken)
                .enqueue(callback);
    }

    /**
     * The token comes from the session when this is called, and enable is forwarded as an int.
     */
    public static void updateNotifySetting(int enable, ApiCallback<BaseEntity> callback) {
        String token = SessionManager.getInstance().getToken();
        AccountApi.API.updateAdNotification(token, enable)
                .enqueue(callback);
    }

    /**
     * Works in two steps: updateProfile, then on success fetchUserInfo for the session's user id.
     * The callback therefore receives the freshly fetched UserInfo, not the update response.
     */
    public static void updateUserInfo(UserInfo userInfo, ApiCallback<UserInfo> callback) {
        UserInfo data = userInfo;
        String token = SessionManager.getInstance().getToken();
        // Concatenating with "" turns whatever getSex returns into a String for the request.
        AccountApi.API.updateProfile(token, data.getAvatar(), data.getNickname(),
                data.getCountry(), data.getIntroduction(), "" + data.getSex())
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onError(Throwable e, int code, String msg) {
                        if (callback != null) {
                            callback.onError(e, code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        // Reads the user id from the session when the response arrives. Because
                        // that id is the logged-in user's, fetchUserInfo will also cache the
                        // result.
                        fetchUserInfo(SessionManager.getInstance().getUserInfo().getId(), callback);
                    }
                });
    }

    /**
     * Only the nickname is set, and every other profile field is sent as null.
     */
    public static void updateNickname(String token, String nickname, ApiCallback<BaseEntity> callback) {
        AccountApi.API.updateProfile(token, null, nickname, null, null, null)
                .enqueue(callback);
    }

    /**
     * Gives a new no-op callback on each call, for callers that ignore the result.
     */
    public static ApiCallback<BaseEntity> emptyCallback() {
        return new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
            }

            @Override
            public void onSuccess(BaseEntity data) {
            }
        };
    }

    /**
     * Lets callers get the same fillDefaults treatment on their own user-info calls.
     */
    public static ApiCallback<UserInfo> wrapUserInfoCallback(ApiCallback<UserInfo> callback) {
        return new UserInfoCallback(callback);
    }

    /**
     * The IMEI is read through the app context. loginByImei wraps the callback again, so
     * fillDefaults runs twice. The second pass finds only "" or non-empty values and changes
     * nothing.
     */
    public static void loginByDevice(ApiCallback<UserInfo> callback) {
        String imei = Devices.getImei(AppContextHolder.getInstance().getContext());
        loginByImei(imei, new UserInfoCallback(callback));
    }

    public static void loginByImei(String imei, ApiCallback<UserInfo> callback) {
        AccountApi.API.loginByImei(imei)
                .enqueue(new UserInfoCallback(callback));
    }

    /**
     * authData is turned into a JSON string first, so a null authData throws before any request is
     * made.
     */
    public static void loginByThird(String platform, AuthData authData, ApiCallback<UserInfo> callback) {
        AccountApi.API.foreignLogin(platform, authData.toJsonString())
                .enqueue(new UserInfoCallback(callback));
    }

    /**
     * Unlike loginByCode, this does no local check. The password is sent unchanged.
     */
    public static void loginByPassword(String countryCode, String account, String password, ApiCallback<UserInfo> callback) {
        AccountApi.API.login(ValidateUtil.getCorrectName(countryCode, account), password, null, null, null, null)
                .enqueue(new UserInfoCallback(callback));
    }

    /**
     * Same phone/email checks as bindAccount, with empty error messages.
     */
    public static void loginByCode(String countryCode, String account, String code, ApiCallback<UserInfo> callback) {
        if (!TextUtils.isEmpty(countryCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "");
            return;
        }
        if (TextUtils.isEmpty(countryCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        AccountApi.API.quickLogin(ValidateUtil.getCorrectName(countryCode, account), code)
                .enqueue(new UserInfoCallback(callback));
    }

    /**
     * Both parameters are final so the anonymous callback below can use them.
     */
    public static void fetchUserInfo(final int targetId, final ApiCallback<UserInfo> callback) {
        AccountApi.API.getProfile(targetId, SessionManager.getInstance().getToken())
                .enqueue(new ApiCallback<UserInfo>() {
                    @Override
                    public void onError(Throwable e, int code, String msg) {
                        if (callback != null) {
                            callback.onError(e, code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo data) {
                        // fillDefaults changes data in place and returns the same object, so
                        // userInfo and data are one reference.
                        UserInfo userInfo = fillDefaults(data);
                        // only cache the profile of the logged-in user
                        if (SessionManager.getInstance().isLoggedIn()
                                && SessionManager.getInstance().getUserInfo().getId() == targetId && data.errcode == 0) {
                            // Caching also needs errcode 0. A response carrying an error code
                            // still reaches the callback but is not stored.
                            SessionManager.getInstance().setUserInfo(userInfo);
                        }
                        // A null callback is allowed here, and the caching above still happens.
                        if (callback != null) {
                            callback.onSuccess(userInfo);
                        }
                    }
                });
    }

    /**
     * Returns the same instance after changing it, and null in gives null out. Each null or empty
     * text field becomes "": a null country becomes "" and "US" stays "US". An empty token falls
     * back to the session token read at this moment.
     */
    public static UserInfo fillDefaults(final UserInfo info) {
        if (info != null) {
            info.setCountry(TextUtils.isEmpty(info.getCountry()) ? "" : info.getCountry());
            info.setCity(TextUtils.isEmpty(info.getCity()) ? "" : info.getCity());
            info.setIntroduction(TextUtils.isEmpty(info.getIntroduction()) ? "" : info.getIntroduction());
            // The test is written the other way round from the lines above but has the same
            // effect.
            info.setHobby(!TextUtils.isEmpty(info.getHobby()) ? info.getHobby() : "");
            info.setToken(TextUtils.isEmpty(info.getToken()) ? SessionManager.getInstance().getToken() : info.getToken());
        }
        return info;
    }

    /**
     * No local check. Only the combined account name and the code are sent.
     */
    public static void checkCode(String countryCode, String account, String code, ApiCallback<BaseEntity> callback) {
        AccountApi.API.unbindVerifyVcode(ValidateUtil.getCorrectName(countryCode, account), code)
                .enqueue(callback);
    }

    /**
     * Uses the same checks as bindAccount but with English messages. register maps to "Y"/"N" and
     * verifyLogin to "1"/"0". ClientInfo.get() is added, and the three challenge values are
     * forwarded unchanged.
     */
    public static void sendCode(String countryCode, String account, String challenge, String validate, String seccode,
                                boolean register, boolean verifyLogin, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(countryCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(countryCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        account = ValidateUtil.getCorrectName(countryCode, account);
        String registerStr = register ? "Y" : "N";
        String verifyLoginStr = verifyLogin ? "1" : "0";
        AccountApi.API.sendVcode(account, ClientInfo.get(), challenge, validate, seccode, registerStr, verifyLoginStr)
                .enqueue(callback);
    }

    /**
     * Sends the token to cancelAccountDeletion and does nothing else locally.
     */
    public static void deleteUser(String token, ApiCallback<BaseEntity> callback) {
        AccountApi.API.cancelAccountDeletion(token)
                .enqueue(callback);
    }

    /**
     * Fire-and-forget: the request is sent only when a token exists, and its outcome is ignored.
     * The local session is not cleared here.
     */
    public static void logout() {
        String token = SessionManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            AccountApi.API.logout(token)
                    .enqueue(new ApiCallback<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity data) {
                        }

                        @Override
                        public void onError(Throwable e, int code, String msg) {
                        }
                    });
        }
    }

    /**
     * Runs three checks in order: phone (127), email (125), then password (10124). registerToken
     * goes into the slot where register passes the code, and the flag is fixed at 0.
     */
    public static void registerWithToken(String areaCode, String account, String password, String registerToken, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        if (!ValidateUtil.checkPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.register(account, password, registerToken, 0, null, null, null, null)
                .enqueue(callback);
    }
    /**
     * Same three checks as registerWithToken, then calls registerWithVcode with receive mapped to
     * 1 or 0.
     */
    public static void registerWithSms(String areaCode, String account, String password, String code, boolean receive, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        if (!ValidateUtil.checkPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.registerWithVcode(account, password, code, receive ? 1 : 0, null, null, null, null)
                .enqueue(callback);
    }

    /**
     * Same checks and arguments as registerWithSms, but it calls the register endpoint.
     */
    public static void register(String areaCode, String account, String password, String code, boolean receive, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        if (!ValidateUtil.checkPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.register(account, password, code, receive ? 1 : 0, null, null, null, null)
                .enqueue(callback);
    }

    /**
     * Only account is checked and normalised. newBindAccount is sent exactly as given.
     */
    public static void getCode(String areaCode, String account, String newBindAccount, boolean register, ApiCallback<GetCodeEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        String registerStr = register ? "Y" : "N";
        AccountApi.API.verifyVcodeInner(account, newBindAccount, registerStr)
                .enqueue(callback);
    }

    /**
     * Same three checks as the register methods before the code and new password are sent.
     */
    public static void resetPassword(String areaCode, String account, String password, String code, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        if (!ValidateUtil.checkPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.resetPassword(account, password, code, null, null, null, null)
                .enqueue(callback);
    }

    /**
     * No local check. The token picks the account, and isPhone picks the channel code.
     */
    public static void requestVerifyCode(String token, boolean isPhone, String challenge, String validate, String seccode, ApiCallback<BaseEntity> callback) {
        AccountApi.API.unbindSendVcode(token, isPhone ? "2" /* phone */ : "1" /* email */, ClientInfo.get(), challenge, validate, seccode)
                .enqueue(callback);
    }

    /**
     * Checks phone or email but not a password, since none is sent.
     */
    public static void sendResetCode(String areaCode, String account, String challenge, String validate, String seccode, ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !ValidateUtil.checkMobileNO(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        }
        if (TextUtils.isEmpty(areaCode) && !ValidateUtil.checkEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        account = ValidateUtil.getCorrectName(areaCode, account);
        AccountApi.API.requestPasswordReset(account, ClientInfo.get(), challenge, validate, seccode)
                .enqueue(callback);
    }

    /**
     * Forwards the token and sid to siteSmLogin without checking either.
     */
    public static void unbindThirdBySid(String token, String sid, ApiCallback<BaseEntity> callback) {
        AccountApi.API.siteSmLogin(token, sid)
                .enqueue(callback);
    }

    /**
     * Wraps another callback and forwards all three outcomes to it, changing only successful data
     * through fillDefaults. The raw ApiCallback type accepts a delegate of any result type, and a
     * null delegate drops every result.
     */
    public static class UserInfoCallback extends ApiCallback<UserInfo> {
        public final ApiCallback delegate;

        public UserInfoCallback(final ApiCallback callback) {
            delegate = callback;
        }

        @Override
        public void onSuccess(UserInfo data) {
            if (delegate != null) {
                delegate.onSuccess(fillDefaults(data));
            }
        }

        @Override
        public void onError(Throwable e, int code, String msg) {
            if (delegate != null) {
                delegate.onError(e, code, msg);
            }
        }

        /**
         * Passes data on without fillDefaults, so expected-error payloads keep their null fields.
         */
        @Override
        public void onExpectedError(UserInfo data, int errCode) {
            if (delegate != null) {
                delegate.onExpectedError(data, errCode);
            }
        }
    }
}
