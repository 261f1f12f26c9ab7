/*
 * Declares the account service's HTTP endpoints for Retrofit, which turns each method into a Call;
 * nothing is sent until the caller executes or enqueues that Call, and each Call runs once. Most
 * endpoints post form-encoded fields, a few use query strings or a JSON body, and responses are
 * converted into UserInfo, BaseEntity or other entity types. Callers reach it through the shared
 * api instance.
 */
package com.dorratec.account.data.api;

import com.google.gson.JsonObject;
import com.dorratec.account.data.api.entity.BindThirdEntity;
import com.dorratec.account.data.api.entity.GetCodeEntity;
import com.dorratec.account.data.api.entity.VisitorAccountEntity;
import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.me.remote.AccountManager;
import com.dorratec.account.data.me.remote.ThirdLoginManager;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AccountApi {

    /**
     * Interface fields are implicitly static and final, so this single Retrofit-built instance is
     * created when the interface is first initialized and shared by all callers.
     */
    AccountApi api = RetrofitService.create(AccountApi.class);

    /**
     * Credentials travel as form fields in the POST body, not in the URL; the reply is parsed
     * straight into UserInfo.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserInfo> login(
            @Field("username") String username,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("login_by_imei")
    Call<UserInfo> loginByImei(@Field("imei") String imei);

    @FormUrlEncoded
    @POST("logout")
    Call<BaseEntity> logout(@Field("token") String token);

    @FormUrlEncoded
    @POST("site/smlogin")
    Call<BaseEntity> smLogin(@Field("token") String token, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("requestPasswordReset")
    Call<BaseEntity> requestPasswordReset(
            @Field("to") String to,
            @Field("lang") String lang,
            @Field("geetest_challenge") String geetest_challenge,
            @Field("geetest_validate") String geetest_validate,
            @Field("geetest_seccode") String geetest_seccode);

    @FormUrlEncoded
    @POST("unbind_verifyvcode")
    Call<BaseEntity> bindVerify(
            @Field("to") String to,
            @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("resetpassword")
    Call<BaseEntity> resetpassword(
            @Field("username") String username,
            @Field("password") String password,
            @Field("vtoken") String vtoken);

    @FormUrlEncoded
    @POST("sforeignlogin")
    Call<UserInfo> sforeignlogin(
            @Field("platform") String platform,
            @Field("authData") String authData);

    @FormUrlEncoded
    @POST("bind")
    Call<BaseEntity> bindAccount(
            @Field("to") String to,
            @Field("vcode") String vcode,
            @Field("token") String token);

    @POST("unbind_email_or_mobile")
    @FormUrlEncoded
    Call<BaseEntity> removeBind(
            @Field("unbindType") String to,
            @Field("token") String vcode);

    /**
     * A GET, so userId and token go into the URL query string rather than a body.
     */
    @GET("profile")
    Call<UserInfo> profile(
            @Query("userId") int userId,
            @Query("token") String token);

    /**
     * Shares the profile/update endpoint with profileUpdate but sends only token and
     * adnotification.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseEntity> setAdnotification(
            @Field("token") String token,
            @Field("adnotification") int adnotification);

    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseEntity> profileUpdate(
            @Field("token") String token,
            @Field("avatar") String avatar,
            @Field("nickname") String nickname,
            @Field("country") String country,
            @Field("introduction") String introduction,
            @Field("sex") String sex);

    @FormUrlEncoded
    @POST("sendvcode")
    Call<BaseEntity> sendvcode(
            @Field("to") String to,
            @Field("lang") String lang,
            @Field("geetest_challenge") String geetest_challenge,
            @Field("geetest_validate") String geetest_validate,
            @Field("geetest_seccode") String geetest_seccode,
            @Field("checkExist") String checkExist
    );

    /**
     * As with removeBind, keys follow the annotations: the argument named vcode is sent as to,
     * checkExist as vcode and geetest_seccode as checkExist.
     */
    @FormUrlEncoded
    @POST("verifyvcode_inner")
    Call<GetCodeEntity> verifyVCodeInner(
            @Field("to") String vcode,
            @Field("vcode") String checkExist,
            @Field("checkExist") String geetest_seccode
    );

    @FormUrlEncoded
    @POST("register")
    Call<BaseEntity> register(
            @Field("username") String username,
            @Field("password") String password,
            @Field("vtoken") String vtoken,
            @Field("adnotification") int geetest_seccode
    );

    /**
     * Logs in with a phone number and verification code instead of a password, returning UserInfo
     * like login.
     */
    @FormUrlEncoded
    @POST("quick/login")
    Call<UserInfo> quickLogin(
            @Field("phone") String phone,
            @Field("vcode") String vcode
    );

    @FormUrlEncoded
    @POST("create/visitor")
    Call<VisitorAccountEntity> createVisitor(
            @Field("imei") String imei,
            @Field("isLogin") int isLogin,
            @Field("withInfo") int withInfo,
            @Field("fromOrigin") String fromOrigin
    );

    @FormUrlEncoded
    @POST("initpassword")
    Call<BaseEntity> initPassword(
            @Field("password") String password,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("bindLeanCloudInstallation")
    Call<BaseEntity> bindLeanCloudPush(
            @Field("token") String token,
            @Field("type") String type,
            @Field("deviceId") String deviceId,
            @Field("lang") String lang
    );

    @FormUrlEncoded
    @POST("unbindLeanCloudInstallation")
    Call<BaseEntity> unbindLeanCloudPush(
            @Field("token") String token,
            @Field("deviceId") String deviceId
    );

    @FormUrlEncoded
    @POST("user/update")
    Call<BaseEntity> updateLangLeanCloudPush(
            @Field("token") String token,
            @Field("deviceType") String type,
            @Field("deviceId") String deviceId,
            @Field("lang") String lang
    );

    /**
     * The ThirdBindData object is serialized as the JSON body by Retrofit's converter, and the
     * header declares it as JSON; no form encoding applies.
     */
    @Headers({"content-type:application/json"})
    @POST("bind/oauth")
    Call<BaseEntity> bindThird(
            @Body AccountManager.ThirdBindData data
    );

    /**
     * Takes an int bindId, unlike the string-based unbind calls above.
     */
    @POST("unbind/oauth")
    @FormUrlEncoded
    Call<BaseEntity> removeThird(
            @Field("bindId") int bindId,
            @Field("token") String token
    );

    /**
     * Returns the bindings as a DataListEntity parameterized with BindThirdEntity.
     */
    @GET("bind/oauth/list")
    Call<DataListEntity<BindThirdEntity>> bindThirdList(
            @Query("token") String token
    );

    @GET
    @Headers({"static:host"})
    Call<ThirdLoginManager.FacebookToken> getFacebookToken(@Url() String url,
                                                           @Query("access_token") String accessToken,
                                                           @Query("fields") String fields
    );

    /**
     * Returns the raw JsonObject, so the caller reads fields by name without a typed entity.
     */
    @GET("gt/register")
    Call<JsonObject> gtRegister();
}
