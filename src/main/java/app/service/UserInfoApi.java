/*
 * Fetches a user's profile from the account API with the session token read at each call; a lazily
 * created singleton holds no other state.
 */
package app.service;

import account.api.AccountApi;

import com.dorratec.accountcore.data.database.model.UserInfo;

import retrofit2.Call;
import session.SessionManager;

public class UserInfoApi {

    private static volatile UserInfoApi instance;

    public static UserInfoApi getInstance() {
        if (null == instance) {
            synchronized (UserInfoApi.class) {
                if (null == instance) {
                    instance = new UserInfoApi();
                }
            }
        }
        return instance;
    }

    /**
     * The returned Retrofit call has not been started; the caller must execute or enqueue it.
     */
    public Call<UserInfo> getUserInfo(int userId) {
        return AccountApi.API.getProfile(userId, getToken());
    }

    private String getToken() {
        return SessionManager.getInstance().getToken();
    }
}
