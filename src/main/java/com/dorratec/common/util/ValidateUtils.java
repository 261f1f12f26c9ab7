package com.dorratec.common.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of what a user types as an account.
 */
public final class ValidateUtils {

    private ValidateUtils() {
    }

    public static boolean isValidEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Digits only, 5 to 15 of them (national numbers of any country). */
    public static boolean isValidPhone(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d{5,15}");
    }
}
