/*
 * Receives the "com.dorratec.user_state" broadcast and turns it into calls on overridable hooks,
 * one hook per state type. onReceive reads the type, error code, message and punishment extras,
 * records the type on AccountRepository, and then calls the matching hook. Because onReceive is
 * final, subclasses can only change what the hooks do, and the parsing and status recording always
 * run first. Most default hooks only log. onUserError also ends a verified login.
 */
package com.dorratec.accountcore.receiver;

import session.SessionManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.account.AccountRepository;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.net.Punish;

import logging2.Logger2;

/**
 * 用户状态广播接收器
 *
 */
public class BaseUserStateReceiver extends BroadcastReceiver {

    /**
     * 用户状态错误，已登录时清除账号信息
     */
    public void onUserError(int code) {
        Logger2.log("BaseUserStateReceiver onUserError, 用户状态错误 code: %s", code);
        // Logout and session clearing run only while the account is verified, so an error that
        // arrives when no one is logged in is just logged.
        if (AccountRepository.getInstance().isVerified()) {
            AccountManager.logout();
            SessionManager.getInstance().setSession(null);
        }

    }

    /**
     * 用户状态异常
     */
    public void onUserIllegal(int code, String message, Punish punish) {
        Logger2.log("BaseUserStateReceiver onUserIllegal, 用户状态异常 code: %s, message: %s, punish: %s", code, message, punish);
    }

    /**
     * 用户登陆成功
     */
    public void onUserLogin() {
        Logger2.log("BaseUserStateReceiver onUserLogin, 用户登录");
    }

    /**
     * 用户登录失败
     */
    public void onUserLoginFailed() {
        Logger2.log("BaseUserStateReceiver onUserLoginFailed, 用户登录失败");
    }

    /**
     * 用户退出登陆
     */
    public void onUserLogout() {
        Logger2.log("BaseUserStateReceiver onUserLogout, 用户退出登录");
    }

    /**
     * 用户离线
     */
    public void onUserOffline() {
        Logger2.log("BaseUserStateReceiver onUserOffline, 用户离线");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // A null intent is dropped before any extras are read.
        if (intent == null) return;

        if (intent.getAction().equalsIgnoreCase("com.dorratec.user_state")) {

            // A missing type gives 0, which matches no case. Status 0 is still recorded below.
            int type = intent.getIntExtra("param_type", 0);
            // A missing error code becomes -1, so the hooks always get a number.
            int code = intent.getIntExtra("param_error_code", -1);
            String message = intent.getStringExtra("param_error_message");
            Parcelable extra = intent.getParcelableExtra("param_punish");
            // A parcelable of any other class, or no extra at all, gives a null punish.
            Punish punish = extra instanceof Punish ? (Punish) extra : null;
            // A missing message becomes "", so onUserIllegal never receives a null message.
            message = message == null ? "" : message;

            // The status is stored before the dispatch and for every type, unknown ones included.
            // Hooks can therefore read the new status.
            AccountRepository.getInstance().setLiveAccountStatus(type);
            switch (type) {
                case 29:
                    onUserLogin();
                    break;
                case 886:
                    onUserIllegal(code, message, punish);
                    break;
                // Three different types share the same error handling.
                case 576:
                case 397:
                case 398:
                    onUserError(code);
                    break;
                case 30:
                    onUserLoginFailed();
                    break;
                case 395:
                    onUserLogout();
                    break;
                case 396:
                    onUserOffline();
                    break;
                default:
                    break;
            }
        }
    }
}
