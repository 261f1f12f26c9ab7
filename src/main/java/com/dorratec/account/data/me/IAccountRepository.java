/*
 * Declares the account repository contract. Login state is offered both as observable LiveData and
 * as direct getters. Login, registration, verification-code, password, push and third-party
 * binding requests report their outcome through an ApiCallback typed by the expected response
 * entity.
 */
package com.dorratec.account.data.me;

import androidx.lifecycle.LiveData;

import com.dorratec.account.data.api.entity.BindThirdEntity;
import com.dorratec.account.data.api.entity.GetCodeEntity;
import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.remote.AccountManager;
import com.dorratec.account.data.me.remote.ThirdLoginManager;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

public interface IAccountRepository {


    /********* 用户登录状态 ********/

    LiveData<Boolean> getUserLoginStatus();

    /**
     * Observable form of the logged-in user; getUserInfo below is the direct, non-observed read.
     */
    LiveData<UserInfo> getLoginUserInfo();

    void saveLoginUserInfo(UserInfo userInfo);

    UserInfo getUserInfo();

    boolean isUserLogin();

    boolean isVisitorAccount();

    /**
     * 标识是否需要通知APP已登出
     */
    void setNeedSignOut(boolean needSignOut);

    boolean isNeedSignOut();

    String getBindEmail();

    /**
     * 获取绑定手机的手机号
     */
    String getBindMobile();

    /********* 登录、注册页面 ********/

    void thirdLogin(ThirdPlatform platform, ThirdLoginManager.OnThirdCallback callback);

    /**
     * The vcode and vcodeSign pair recurs across the login, register and verification methods, so
     * the two values are passed together.
     */
    void quickLogin(String username, String vcode,
                    String vcodeSign, ApiCallback<BaseEntity> callback);

    void login(String username, String password, String vcode,
               ApiCallback<BaseEntity> callback);

    /**
     * Unlike the other flows, a successful check delivers a GetCodeEntity rather than a plain
     * BaseEntity.
     */
    void verifyVCode(String code, String vcode, String vcodeSign, boolean register,
                     ApiCallback<GetCodeEntity> callback);

    /**
     * Takes the same arguments as requestResetPassCode plus the imei flag.
     */
    void requestCode(String username, String areaCode, String vcode,
                     String vcodeSign, String from, boolean imei,
                     ApiCallback<BaseEntity> callback);

    void requestResetPassCode(String username, String areaCode, String vcode, String
            vcodeSign, String from, ApiCallback<BaseEntity> callback);

    void resetPassword(String username, String code, String userPass,
                       String type, ApiCallback<BaseEntity> callback);

    void register(String username, String password,
                  String vcode, String vcodeSign, boolean privacy, ApiCallback<BaseEntity> callback);

    /**
     * Takes no credentials; success returns the UserInfo itself instead of a BaseEntity.
     */
    void loginByImei(ApiCallback<UserInfo> callback);

    void bindAccount(String username, String password, String vcode,
                     ApiCallback<BaseEntity> callback);

    void bindVerify(String code, String vcode, String vcodeSign,
                    ApiCallback<BaseEntity> callback);

    void setUserStatus(String userStatus);

    void webLogin(String code, ApiCallback<BaseEntity> callback);

    /********* 隐私设置、消息设置、实名认证 ********/


    void setReceiveInfo(boolean isReceived, ApiCallback<BaseEntity> callback);

    /**
     * Returns an int while setReceiveInfo takes a boolean, so callers must interpret the returned
     * value themselves.
     */
    int getReceiveInfo();

    /********* 其他 ********/


    void bindLeanCloudPush();

    void updateLangLeanCloudPush();

    void requestLogout();

    /********* SSO ********/

    void initPassword(String password, ApiCallback<BaseEntity> callback);

    void getBindThirdList(ApiCallback<DataListEntity<BindThirdEntity>> callback);

    /**
     * Its callback yields UserInfo, whereas bindThird, with identical inputs, yields only a
     * BaseEntity.
     */
    void bindThirdPartyAccount(ThirdPlatform platform, AccountManager.AuthData authData,
                               ApiCallback<UserInfo> loginCallback);

    void bindThird(ThirdPlatform platform, AccountManager.AuthData authData,
                   ApiCallback<BaseEntity> callback);

    /**
     * Identifies the platform by int, not by the ThirdPlatform type that the bind methods use.
     */
    void removeThird(int platform, ApiCallback<BaseEntity> callback);

    /**
     * The isEmail flag selects which of the two bindings, email or mobile, getBindEmail and
     * getBindMobile report.
     */
    void removeBind(boolean isEmail, ApiCallback<BaseEntity> callback);

    /**
     * @return boolean
     * @description token是否处于登录中
     */
    boolean isTokenLogin();

    /**
     * @return boolean
     * @description 是否是被顶号相关错误
     */
    boolean checkTokenError(int code);

    /**
     * Read side of the flag written by setEnteredRegister.
     */
    boolean isEnteredRegister();

    void setEnteredRegister(boolean entered);
}
