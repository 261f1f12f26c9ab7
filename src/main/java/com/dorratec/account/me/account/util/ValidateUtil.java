/*
 * Static checks for account input: a name passes if it is 1 to 20 digits or matches Android's
 * email pattern, a password must be 8 to 32 ASCII letters or digits, and a code only has to be
 * non-empty. getCorrectName reuses the digit check to put '+' and a country code in front of phone
 * numbers.
 */
package com.dorratec.account.me.account.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

    /**
     * Trims first, so ' 138 ' with code '86' becomes '+86138'; an email or any text with a
     * non-digit comes back trimmed but without a prefix. A null account throws on trim.
     */
    public static String getCorrectName(String code, String account) {
        account = account.trim();
        if (checkMobileNO(account)) {
            account = "+" + code + account;
        }
        return account;
    }

    /**
     * 校验用户名，这里只判断电话号码和邮箱合法性
     *
     * @param name 账号名称
     * @return boolean
     */
    public static boolean checkName(String name) {
        return checkMobileNO(name) || checkEmail(name);
    }

    /**
     * 校验验证码
     */
    public static boolean checkCode(String code) {
        return !TextUtils.isEmpty(code);
    }

    /**
     * 校验手机号码
     *
     * @param mobiles 手机号码
     * @return boolean
     */
    public static boolean checkMobileNO(String mobiles) {
        // The pattern is anchored, so 21 digits, a leading '+', inner spaces or an empty string
        // all fail.
        Pattern p = Pattern.compile("^[0-9]{1,20}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 校验邮箱
     *
     * @param email 邮箱
     * @return boolean
     */
    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 校验密码长度
     * <p>
     * 8-32位数字或字母
     *
     * @param password 密码
     * @return boolean
     */
    public static boolean checkPassword(String password) {
        Pattern p = Pattern.compile("^[0-9a-zA-Z]{8,32}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }
}
