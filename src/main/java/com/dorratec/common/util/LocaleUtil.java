package com.dorratec.common.util;

import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.dorratec.common.ContextProvider;

import java.util.Locale;

/**
 * The languages the app is shown in, as "language_COUNTRY" keys ("zh_CN", "en_US", "fr"), first the
 * preferred one.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static Locale getAppLocale(Resources res) {
        return res.getConfiguration().getLocales().get(0);
    }

    /**
     * The app's languages in order of preference, at least one.
     */
    public static String[] getAppLag(Resources res) {
        LocaleList locales = res.getConfiguration().getLocales();
        String[] lags = new String[Math.max(1, locales.size())];
        lags[0] = "";
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = locales.get(i);
            String country = locale.getCountry();
            lags[i] = TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "_" + country;
        }
        return lags;
    }

    /**
     * Whether a region writes Chinese in traditional characters (Taiwan, Hong Kong, Macau).
     */
    public static boolean isTraditionalChinese(String region) {
        return "TW".equalsIgnoreCase(region) || "HK".equalsIgnoreCase(region) || "MO".equalsIgnoreCase(region);
    }

    /**
     * The preferred language of the app in lower case, such as "zh_cn" or "en_us", as the servers
     * take it.
     */
    public static String getLanguage() {
        return getAppLag(ContextProvider.get().getContext().getResources())[0].toLowerCase(Locale.ROOT);
    }

    public static String getLocaleName() {
        return getLanguage();
    }
}
