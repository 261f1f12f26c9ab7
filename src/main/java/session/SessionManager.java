/*
 * Keeps the signed-in user as a LiveData, seeded once at construction from a JSON copy in private
 * preferences, with the token and a few account flags in the same preferences. Every user change
 * goes through setUserInfo, which rewrites the JSON, inserts a non-null user into the user table
 * and updates the LiveData, so observers, preferences and table stay in step. setSession and
 * clearSession first drop the token, auto-login and account option. The login, guest and binding
 * checks are all derived from the current user's token, id, mobile and mail, and the static
 * accessors reach the same preferences through the lazily built singleton.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.account.data.database.AccountDatabaseHelper;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.google.gson.Gson;

import app.AppContextHolder;
import app.livedata.LiveDataSetter;

/**
 * The signed-in user and the account settings of this device, kept in preferences so that a
 * session outlives the process. The user also goes to the user table (UserDao) that the profile
 * screens read.
 */
public class SessionManager {
    private static final String PREFS = "account_session";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_ACCOUNT_OPTION = "account_option";
    private static final String KEY_ACCOUNT_ACTIVE = "account_active";
    private static final String KEY_MESSAGE_PUSH = "message_push";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SessionManager instance;

    private final SharedPreferences prefs;
    private final MutableLiveData<UserInfo> userInfo;

    /**
     * The stored user is read only here; afterwards the LiveData holds the current user and
     * setUserInfo keeps the stored copy equal to it.
     */
    private SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_USER, null);
        userInfo = new MutableLiveData<>(json == null ? null : new Gson().fromJson(json, UserInfo.class));
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    // AppContextHolder must already hold the application context when the first
                    // caller arrives.
                    instance = new SessionManager(AppContextHolder.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        return getInstance().prefs;
    }

    /**
     * Background video of the account entry screen; none is shipped.
     */
    public static String getVideoPath() {
        return null;
    }

    /**
     * Cover shown before the background video starts; -1 for none.
     */
    public static int getCoverResId() {
        return -1;
    }

    /**
     * Whether registering by e-mail is offered as well as by phone.
     */
    public static boolean isAccountActive() {
        // True when the flag was never stored.
        return preferences().getBoolean(KEY_ACCOUNT_ACTIVE, true);
    }

    public static void setMessagePush(boolean enabled) {
        preferences().edit().putBoolean(KEY_MESSAGE_PUSH, enabled).apply();
    }

    public UserInfo getUserInfo() {
        return userInfo.getValue();
    }

    public LiveData<UserInfo> getUserInfoLiveData() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        // Writing null for the key removes it, so signing out leaves no stored user.
        prefs.edit().putString(KEY_USER, info == null ? null : new Gson().toJson(info)).apply();
        // A null user is not written to the table, so the last row stays there after sign-out.
        if (info != null) {
            AccountDatabaseHelper.getInstance().getDataBase().userDao().insert(info);
        }
        LiveDataSetter.setValueOnMainOrPost(userInfo, info);
    }

    /**
     * Replaces the whole session; null signs out.
     */
    public void setSession(UserInfo info) {
        // Clearing first means observers are told null and then the new user, and no token of the
        // previous account is left behind for getToken.
        clearSession();
        setUserInfo(info);
    }

    public void clearSession() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_AUTO_LOGIN).remove(KEY_ACCOUNT_OPTION).apply();
        setUserInfo(null);
    }

    public void saveStatus(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * A token on the user wins; the one from saveStatus is used only when there is no user or its
     * token is empty.
     */
    public String getToken() {
        UserInfo info = getUserInfo();
        if (info != null && !TextUtils.isEmpty(info.getToken())) {
            return info.getToken();
        }
        return prefs.getString(KEY_TOKEN, null);
    }

    /**
     * The bound phone number, "+" and dialling code first.
     */
    public String getMobile() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getMobile();
    }

    /**
     * The bound e-mail address.
     */
    public String getAccountId() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getMail();
    }

    /**
     * 2 for an account with a phone, 1 for one with only an e-mail, 0 for neither.
     */
    public int getLoginType() {
        // The phone is checked first: a non-empty mobile gives 2 whatever the mail, an empty
        // mobile with a mail set gives 1, and both empty gives 0.
        UserInfo info = getUserInfo();
        if (info == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(info.getMobile())) {
            return 2;
        }
        return TextUtils.isEmpty(info.getMail()) ? 0 : 1;
    }

    public boolean isLoggedIn() {
        UserInfo info = getUserInfo();
        // A user with an empty token, or an id of 0 or below, counts as signed out even though
        // getUserInfo returns it.
        return info != null && !TextUtils.isEmpty(info.getToken()) && info.getId() > 0;
    }

    public boolean isVerified() {
        return isLoggedIn();
    }

    /**
     * A visitor, or a third-party account, that has neither phone nor e-mail yet.
     */
    public boolean isGuest() {
        // Example: a signed-in user whose mobile and mail are both empty has login type 0 and is a
        // guest.
        return isLoggedIn() && getLoginType() == 0;
    }

    public boolean isPhoneBound() {
        return getLoginType() == 2;
    }

    public boolean isThirdPlatformBound(int platform) {
        // Always false, for every platform.
        return false;
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public void setAccountOption(int option) {
        prefs.edit().putInt(KEY_ACCOUNT_OPTION, option).apply();
    }

    public void setMobile(String mobile) {
        // Does nothing while signed out; otherwise it changes the object the LiveData holds and
        // stores it again through setUserInfo.
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setMobile(mobile);
            setUserInfo(info);
        }
    }

    public void setMail(String mail) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setMail(mail);
            setUserInfo(info);
        }
    }
}
