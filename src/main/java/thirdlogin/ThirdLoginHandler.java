/*
 * Given a platform, starts its authorization and reports the outcome to the AuthCallback.
 */
package thirdlogin;

import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

/**
 * Asks a third-party platform's sign-in for the user's authorization.
 */
public interface ThirdLoginHandler {
    void authorize(ThirdPlatform platform, AuthCallback callback);
}
