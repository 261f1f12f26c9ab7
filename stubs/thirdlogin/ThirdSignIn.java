// Stand-in for the third-party sign-in SDKs (not served by any registry), written from their callers.
package thirdlogin;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

import java.util.UUID;

/**
 * Stand-in for the third-party sign-in SDKs (WeChat, Weibo, QQ, Facebook, Twitter): the platform's
 * user, named by {@link #openid}, grants the authorization at once with a fresh access token.
 */
public class ThirdSignIn implements ThirdLoginHandler {
    /**
     * The platform user who signs in; the same openid signs in as the same account.
     */
    public static String openid = "platform-user";

    /**
     * Always succeeds synchronously without prompting the user, unlike real platform SDKs, which
     * report back later.
     */
    @Override
    public void authorize(ThirdPlatform platform, AuthCallback callback) {
        String user = platform.getApiName() + "-" + openid;
        callback.onSuccess(platform, new AccountManager.AuthData(user, UUID.randomUUID().toString(),
                user, "", "0"));
    }
}
