/*
 * Implemented by callers of ThirdLoginHandler.authorize: success brings the platform with its
 * AuthData; failure comes as one error code or as two message resources.
 */
package thirdlogin;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

/**
 * Outcome of a third-party authorization.
 */
public interface AuthCallback {
    void onSuccess(ThirdPlatform platform, AccountManager.AuthData data);

    void onError(int errorCode);

    /**
     * Two message resources; -1 as the second means there is none.
     */
    void onErrors(int firstResId, int secondResId);
}
