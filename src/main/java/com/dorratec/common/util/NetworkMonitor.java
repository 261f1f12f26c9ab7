package com.dorratec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells when a Wi-Fi or mobile network comes or goes, and whether it reaches the internet
 * (validated). A Wi-Fi without internet, such as the camera device's own, counts too.
 */
public class NetworkMonitor {

    public interface NetworkCallback {
        void onWifiConnected(boolean isAvailable);

        void onWifiDisconnected();

        void onMobileConnected(boolean isAvailable);

        void onMobileDisconnected();
    }

    private Context context;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback systemCallback;

    public void register(Context context, NetworkCallback callback) {
        this.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        systemCallback = new ConnectivityManager.NetworkCallback() {
            /** Per network: wifi or not, and whether its last report was validated. */
            private final Map<Network, boolean[]> networks = new ConcurrentHashMap<>();

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                boolean available = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                boolean[] last = networks.put(network, new boolean[]{wifi, available});
                // A network is told again only when its internet access changes.
                if (last != null && last[1] == available) {
                    return;
                }
                if (wifi) {
                    callback.onWifiConnected(available);
                } else {
                    callback.onMobileConnected(available);
                }
            }

            @Override
            public void onLost(Network network) {
                boolean[] last = networks.remove(network);
                if (last == null) {
                    return;
                }
                if (last[0]) {
                    callback.onWifiDisconnected();
                } else {
                    callback.onMobileDisconnected();
                }
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        connectivityManager.registerNetworkCallback(request, systemCallback);
    }

    public void unregister() {
        if (systemCallback != null) {
            connectivityManager.unregisterNetworkCallback(systemCallback);
            systemCallback = null;
        }
    }

    /**
     * Turns Wi-Fi on or off; false when the system refused (apps can't since Android 10).
     */
    public boolean setNetworkEnabled(boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.setWifiEnabled(enabled);
    }
}
