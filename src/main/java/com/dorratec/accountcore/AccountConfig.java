/*
 * Static switches that the account screens read. Most style checks return fixed constants. The
 * public fields can be changed at run time, and the static-background and login answers are
 * computed from SessionManager on every call.
 */
package com.dorratec.accountcore;

import session.SessionManager;
import thirdlogin.ThirdLoginHandler;
import thirdlogin.ThirdSignIn;

/**
 * How the account screens look and which ways in they offer.
 */
public class AccountConfig {
    public static boolean compactLayout = false;
    public static boolean thirdLoginEnabled = true;
    public static boolean thirdPartyLoginVisible = true;
    /**
     * A ThirdSignIn unless something assigns another handler. getThirdLoginConfig returns whatever
     * this field holds at the moment of the call.
     */
    public static ThirdLoginHandler thirdLoginHandler = new ThirdSignIn();

    public static boolean isDarkMode() {
        return false;
    }

    public static boolean isDarkTheme() {
        return false;
    }

    /**
     * Dark colours and the smaller text of the compact style.
     */
    public static boolean isCompactStyle() {
        return false;
    }

    /**
     * Detailed messages: send and bind confirmations, network errors.
     */
    public static boolean showsDetailedMessages() {
        return true;
    }

    public static boolean isStaticBackground() {
        return SessionManager.getVideoPath() == null;
    }

    public static boolean isCustomStyle() {
        return false;
    }

    public static boolean isFixedWidthDialog() {
        return false;
    }

    public static boolean isNewPasswordMode() {
        return true;
    }

    public static boolean isVisitorEnable() {
        return true;
    }

    public static boolean isLoggedIn() {
        // Asks the SessionManager instance on every call, so the answer follows sign-in and
        // sign-out without any cached copy here.
        return SessionManager.getInstance().isLoggedIn();
    }

    public static ThirdLoginHandler getThirdLoginConfig() {
        return thirdLoginHandler;
    }
}
