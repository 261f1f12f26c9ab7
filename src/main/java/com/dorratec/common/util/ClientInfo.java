/*
 * Builds the json with String.format. Locale.ROOT keeps the %d number in ASCII digits, whatever
 * language the phone uses.
 */
package com.dorratec.common.util;

import android.os.Build;

import java.util.Locale;

/**
 * The client that the account server is told with each code request: platform, system, phone
 * model and app version, as json.
 */
public final class ClientInfo {

    private ClientInfo() {
    }

    public static String get() {
        return String.format(Locale.ROOT, "{\"platform\":\"android\",\"os\":\"%d\",\"model\":\"%s\",\"version\":\"%s\"}",
                Build.VERSION.SDK_INT, Build.MODEL, AppInfos.getVersionName());
    }
}
