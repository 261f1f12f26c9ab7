package com.dorratec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dorratec.common.ContextProvider;

/**
 * The phone's network under the names the remote transmitter uses; see {@link NetworkUtils}.
 */
public class NetUtil extends NetworkUtils {

    public static boolean isWifiNet() {
        return isWifiConnected(ContextProvider.get().getContext());
    }

    public static boolean isHotspotEnable(Context context) {
        return isHotspotEnabled(context);
    }

    /**
     * Whether the Wi-Fi the phone is on is a hotspot shared by another phone (a metered Wi-Fi).
     */
    public static boolean isHotspotWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return isWifiConnected(context) && manager.isActiveNetworkMetered();
    }

    public static String getlocalIP(Context context) {
        return getWifiIp(context);
    }
}
