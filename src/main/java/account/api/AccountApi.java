/*
 * Declares the account service's HTTP endpoints for Retrofit, which turns each method into a
 * request description made of a path, a verb, a header and named form, query or JSON body
 * parameters. Every method here carries the header base_url:account. The shared API instance is
 * built once, when the interface is first initialized. Calling a method sends nothing; the
 * returned Call must be executed or enqueued, and its reply is converted into the declared entity
 * type. Several paths are reached by more than one method, and those methods differ only in which
 * fields they send.
 */
package account.api;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.api.entity.VisitorAccountEntity;
import com.dorratec.accountcore.data.database.model.KeyInfo;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;


public interface AccountApi {
    /**
     * Built once during interface initialization and shared by all callers; every endpoint below
     * is invoked through this instance.
     */
    public static final AccountApi API = RetrofitService.create(AccountApi.class);
    /**
     * Same text as the header on each endpoint below: the header name is base_url and its value,
     * account, equals SERVICE_NAME.
     */
    public static final String BASE_URL_KEY = "base_url:account";
    public static final String SERVICE_NAME = "account";

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("user/deletion/concel")
    retrofit2.Call<BaseEntity> cancelAccountDeletion(@Field("ticket") String ticket);

    /**
     * The two int flags are written as decimal text, e.g. isLogin 1 becomes isLogin=1 in the form
     * body.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("create/visitor")
    retrofit2.Call<VisitorAccountEntity> createVisitor(@Field("imei") String imei, @Field("isLogin") int isLogin, @Field("withInfo") int withInfo, @Field("fromOrigin") String fromOrigin);

    /**
     * Returns the raw JSON object rather than a typed entity, so callers read its members by name.
     */
    @GET("gt/register")
    @Headers("base_url:account")
    retrofit2.Call<JsonObject> getGtRegister();

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("site/smlogin")
    retrofit2.Call<BaseEntity> siteSmLogin(@Field("token") String token, @Field("sid") String sid);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("bind")
    retrofit2.Call<BaseEntity> bindAccount(@Field("to") String to, @Field("vcode") String vcode, @Field("token") String token);

    @POST("bind/oauth")
    @Headers({"content-type:application/json", "base_url:account"})
    retrofit2.Call<BaseEntity> bindOauth(@Body AccountManager.ThirdBindData thirdBindData);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("user/deletion/req")
    retrofit2.Call<AccountCancellationEntity> requestAccountDeletion(@Field("token") String token, @Field("lang") String lang);

    @GET("bind/oauth/list")
    @Headers("base_url:account")
    retrofit2.Call<DataListEntity<BindThirdEntity>> getBindOauthList(@Query("token") String token);

    /**
     * userId is appended as decimal text next to the token, as in profile?userId=42&token=abc.
     */
    @GET("profile")
    @Headers("base_url:account")
    retrofit2.Call<UserInfo> getProfile(@Query("userId") int userId, @Query("token") String token);

    @GET("login/config")
    @Headers("base_url:account")
    retrofit2.Call<KeyInfo> getLoginConfig();

    /**
     * The password goes out with encryption, nonce, timestamp and rsakv as separate fields; login,
     * both register methods and both reset methods send the same four companions.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("initpassword")
    retrofit2.Call<BaseEntity> initPassword(@Field("password") String password, @Field("token") String token, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("login")
    retrofit2.Call<UserInfo> login(@Field("username") String username, @Field("password") String password, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    /**
     * register and registerWithVcode post to the same path and differ only in sending vtoken
     * versus vcode.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("register")
    retrofit2.Call<BaseEntity> register(@Field("username") String username, @Field("password") String password, @Field("vtoken") String vtoken, @Field("adnotification") int adnotification, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("register")
    retrofit2.Call<BaseEntity> registerWithVcode(@Field("username") String username, @Field("password") String password, @Field("vcode") String vcode, @Field("adnotification") int adnotification, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    /**
     * The three challenge fields are passed through unchanged; sendVcode and unbindSendVcode take
     * the same trio.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("requestPasswordReset")
    retrofit2.Call<BaseEntity> requestPasswordReset(@Field("to") String to, @Field("lang") String lang, @Field("geetest_challenge") String geetestChallenge, @Field("geetest_validate") String geetestValidate, @Field("geetest_seccode") String geetestSeccode);

    /**
     * resetPassword and resetPasswordWithVcode share this path and differ only in vtoken versus
     * vcode.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("resetpassword")
    retrofit2.Call<BaseEntity> resetPassword(@Field("username") String username, @Field("password") String password, @Field("vtoken") String vtoken, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("resetpassword")
    retrofit2.Call<BaseEntity> resetPasswordWithVcode(@Field("username") String username, @Field("password") String password, @Field("vcode") String vcode, @Field("encryption") String encryption, @Field("nonce") String nonce, @Field("timestamp") String timestamp, @Field("rsakv") String rsakv);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("unbind_email_or_mobile")
    retrofit2.Call<BaseEntity> unbindEmailOrMobile(@Field("token") String token, @Field("unbindType") String unbindType, @Field("vcode") String vcode);

    /**
     * Same path as unbindEmailOrMobile, but without a vcode field and with the argument order
     * swapped; the form field names, not argument positions, decide what is sent under each name.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("unbind_email_or_mobile")
    retrofit2.Call<BaseEntity> unbindEmailOrMobileType(@Field("unbindType") String unbindType, @Field("token") String token);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("unbind_sendvcode")
    retrofit2.Call<BaseEntity> unbindSendVcode(@Field("token") String token, @Field("unbindType") String unbindType, @Field("lang") String lang, @Field("geetest_challenge") String geetestChallenge, @Field("geetest_validate") String geetestValidate, @Field("geetest_seccode") String geetestSeccode);

    @FormUrlEncoded
    @Headers({"base_url:account"})
    @POST("unbind_verifyvcode")
    retrofit2.Call<BaseEntity> unbindVerifyVcode(@Field("to") String to, @Field("vcode") String vcode);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("unbind/oauth")
    retrofit2.Call<BaseEntity> unbindOauth(@Field("bindId") int bindId, @Field("token") String token);

    /**
     * updateAdNotification and updateProfile both post to profile/update with different field
     * sets; this one sends only the token and the int flag.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("profile/update")
    retrofit2.Call<BaseEntity> updateAdNotification(@Field("token") String token, @Field("adnotification") int adnotification);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("profile/update")
    retrofit2.Call<BaseEntity> updateProfile(@Field("token") String token, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("country") String country, @Field("introduction") String introduction, @Field("sex") String sex);

    /**
     * The reply is parsed as GetCodeEntity rather than the plain BaseEntity that most other calls
     * here use.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("verifyvcode_inner")
    retrofit2.Call<GetCodeEntity> verifyVcodeInner(@Field("to") String to, @Field("vcode") String vcode, @Field("checkExist") String checkExist);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("sendvcode")
    retrofit2.Call<BaseEntity> sendVcode(@Field("to") String to, @Field("lang") String lang, @Field("geetest_challenge") String geetestChallenge, @Field("geetest_validate") String geetestValidate, @Field("geetest_seccode") String geetestSeccode, @Field("checkExist") String checkExist, @Field("sendExists") String sendExists);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("logout")
    retrofit2.Call<BaseEntity> logout(@Field("token") String token);

    /**
     * Logs in with the imei alone; the reply is parsed as UserInfo, the same type that login,
     * foreignLogin, quickLogin and getProfile return.
     */
    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("login_by_imei")
    retrofit2.Call<UserInfo> loginByImei(@Field("imei") String imei);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("sforeignlogin")
    retrofit2.Call<UserInfo> foreignLogin(@Field("platform") String platform, @Field("authData") String authData);

    @FormUrlEncoded
    @Headers("base_url:account")
    @POST("quick/login")
    retrofit2.Call<UserInfo> quickLogin(@Field("phone") String phone, @Field("vcode") String vcode);
}
