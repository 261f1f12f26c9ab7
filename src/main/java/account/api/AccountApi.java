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

import http.FormField;
import http.GetRequest;
import http.Headers;
import http.PostRequest;
import http.QueryParam;
import http.RelativePath;
import http.RequestBody;

public interface AccountApi {
    /**
     * Built once when the interface is first initialized. Every caller shares this one proxy from
     * RetrofitService.create.
     */
    public static final AccountApi API = RetrofitService.create(AccountApi.class);
    /**
     * The annotations below repeat this literal rather than using the constant, so changing it
     * here changes none of them.
     */
    public static final String BASE_URL_KEY = "base_url:account";
    public static final String SERVICE_NAME = "account";

    /**
     * The only call in this interface without the base_url:account header.
     */
    @PostRequest
    @RelativePath("user/deletion/concel")
    retrofit2.Call<BaseEntity> cancelAccountDeletion(@FormField("ticket") String str);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("create/visitor")
    retrofit2.Call<VisitorAccountEntity> createVisitor(@FormField("imei") String str, @FormField("isLogin") int i, @FormField("withInfo") int i2, @FormField("fromOrigin") String str2);

    @GetRequest("gt/register")
    @Headers("base_url:account")
    retrofit2.Call<com.google.gson.k_2> getGtRegister();

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("site/smlogin")
    retrofit2.Call<BaseEntity> siteSmLogin(@FormField("token") String str, @FormField("sid") String str2);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("bind")
    retrofit2.Call<BaseEntity> bindAccount(@FormField("to") String str, @FormField("vcode") String str2, @FormField("token") String str3);

    @RelativePath("bind/oauth")
    @Headers({"content-type:application/json", "base_url:account"})
    retrofit2.Call<BaseEntity> bindOauth(@RequestBody AccountManager.ThirdBindData thirdBindData);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("user/deletion/req")
    retrofit2.Call<AccountCancellationEntity> requestAccountDeletion(@FormField("token") String str, @FormField("lang") String str2);

    @GetRequest("bind/oauth/list")
    @Headers("base_url:account")
    retrofit2.Call<DataListEntity<BindThirdEntity>> getBindOauthList(@QueryParam("token") String str);

    /**
     * userId and token go in the query string, not in a form body.
     */
    @GetRequest("profile")
    @Headers("base_url:account")
    retrofit2.Call<UserInfo> getProfile(@QueryParam("userId") int i, @QueryParam("token") String str);

    @GetRequest("login/config")
    @Headers("base_url:account")
    retrofit2.Call<KeyInfo> getLoginConfig();

    /**
     * The password-bearing calls share the encryption, nonce, timestamp and rsakv fields. They are
     * adjacent Strings, so swapped arguments still compile.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("initpassword")
    retrofit2.Call<BaseEntity> initPassword(@FormField("password") String str, @FormField("token") String str2, @FormField("encryption") String str3, @FormField("nonce") String str4, @FormField("timestamp") String str5, @FormField("rsakv") String str6);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("login")
    retrofit2.Call<UserInfo> login(@FormField("username") String str, @FormField("password") String str2, @FormField("encryption") String str3, @FormField("nonce") String str4, @FormField("timestamp") String str5, @FormField("rsakv") String str6);

    /**
     * Posts to the same path as registerWithVcode. The two differ only in sending vtoken instead
     * of vcode.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("register")
    retrofit2.Call<BaseEntity> register(@FormField("username") String str, @FormField("password") String str2, @FormField("vtoken") String str3, @FormField("adnotification") int i, @FormField("encryption") String str4, @FormField("nonce") String str5, @FormField("timestamp") String str6, @FormField("rsakv") String str7);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("register")
    retrofit2.Call<BaseEntity> registerWithVcode(@FormField("username") String str, @FormField("password") String str2, @FormField("vcode") String str3, @FormField("adnotification") int i, @FormField("encryption") String str4, @FormField("nonce") String str5, @FormField("timestamp") String str6, @FormField("rsakv") String str7);

    /**
     * The three geetest_* fields travel together here, in unbindSendVcode and in sendVcode.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("requestPasswordReset")
    retrofit2.Call<BaseEntity> requestPasswordReset(@FormField("to") String str, @FormField("lang") String str2, @FormField("geetest_challenge") String str3, @FormField("geetest_validate") String str4, @FormField("geetest_seccode") String str5);

    /**
     * Same path as resetPasswordWithVcode. Only the vtoken versus vcode field differs.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("resetpassword")
    retrofit2.Call<BaseEntity> resetPassword(@FormField("username") String str, @FormField("password") String str2, @FormField("vtoken") String str3, @FormField("encryption") String str4, @FormField("nonce") String str5, @FormField("timestamp") String str6, @FormField("rsakv") String str7);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("resetpassword")
    retrofit2.Call<BaseEntity> resetPasswordWithVcode(@FormField("username") String str, @FormField("password") String str2, @FormField("vcode") String str3, @FormField("encryption") String str4, @FormField("nonce") String str5, @FormField("timestamp") String str6, @FormField("rsakv") String str7);

    /**
     * Shares its path with unbindEmailOrMobileType, which omits vcode and takes unbindType before
     * token. Check the argument order when switching between them.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("unbind_email_or_mobile")
    retrofit2.Call<BaseEntity> unbindEmailOrMobile(@FormField("token") String str, @FormField("unbindType") String str2, @FormField("vcode") String str3);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("unbind_email_or_mobile")
    retrofit2.Call<BaseEntity> unbindEmailOrMobileType(@FormField("unbindType") String str, @FormField("token") String str2);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("unbind_sendvcode")
    retrofit2.Call<BaseEntity> unbindSendVcode(@FormField("token") String str, @FormField("unbindType") String str2, @FormField("lang") String str3, @FormField("geetest_challenge") String str4, @FormField("geetest_validate") String str5, @FormField("geetest_seccode") String str6);

    @PostRequest
    @Headers({"base_url:account"})
    @RelativePath("unbind_verifyvcode")
    retrofit2.Call<BaseEntity> unbindVerifyVcode(@FormField("to") String str, @FormField("vcode") String str2);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("unbind/oauth")
    retrofit2.Call<BaseEntity> unbindOauth(@FormField("bindId") int i, @FormField("token") String str);

    /**
     * Same profile/update path as updateProfile, but sends only token and adnotification.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("profile/update")
    retrofit2.Call<BaseEntity> updateAdNotification(@FormField("token") String str, @FormField("adnotification") int i);

    /**
     * All six arguments are Strings, so only their position decides which form field each one
     * fills.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("profile/update")
    retrofit2.Call<BaseEntity> updateProfile(@FormField("token") String str, @FormField("avatar") String str2, @FormField("nickname") String str3, @FormField("country") String str4, @FormField("introduction") String str5, @FormField("sex") String str6);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("verifyvcode_inner")
    retrofit2.Call<GetCodeEntity> verifyVcodeInner(@FormField("to") String str, @FormField("vcode") String str2, @FormField("checkExist") String str3);

    /**
     * checkExist and sendExists are passed as Strings, not as booleans or ints.
     */
    @PostRequest
    @Headers("base_url:account")
    @RelativePath("sendvcode")
    retrofit2.Call<BaseEntity> sendVcode(@FormField("to") String str, @FormField("lang") String str2, @FormField("geetest_challenge") String str3, @FormField("geetest_validate") String str4, @FormField("geetest_seccode") String str5, @FormField("checkExist") String str6, @FormField("sendExists") String str7);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("logout")
    retrofit2.Call<BaseEntity> logout(@FormField("token") String str);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("login_by_imei")
    retrofit2.Call<UserInfo> loginByImei(@FormField("imei") String str);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("sforeignlogin")
    retrofit2.Call<UserInfo> foreignLogin(@FormField("platform") String str, @FormField("authData") String str2);

    @PostRequest
    @Headers("base_url:account")
    @RelativePath("quick/login")
    retrofit2.Call<UserInfo> quickLogin(@FormField("phone") String str, @FormField("vcode") String str2);
}
