/*
 * Helpers for Robolectric tests that run the app's background threads against a paused main
 * looper. The polling calls sleep in real time so other threads can progress, then advance the
 * looper so callbacks those threads posted can run. The setup calls work through shadows and
 * system properties: connectivity through the shadow ConnectivityManager, loopback addresses and
 * free UDP ports through properties, and a device name and id through the settings provider.
 * onThisMachine has to run before anything reads the port properties.
 */
package com.dorratec.remote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run while the app's background work (network, database) finishes; puts the
 * phone online and on the device's Wi-Fi.
 */
public final class Waits {
    private Waits() {
    }

    /**
     * Polls the condition for at most 10 s of wall-clock time. Each round sleeps 20 ms of real
     * time, then advances the main looper by 20 ms. A condition that is already true returns at
     * once, without idling the looper.
     */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // This fails only once the deadline has passed and the condition is still false.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of ending the wait early without
                // notice.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due in that span,
     * without sleeping in real time.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The phone's network reaches the internet over Wi-Fi (Robolectric's default network doesn't). */
    public static void online() {
        // Only the network the shadow reports as active gets the Wi-Fi and internet capabilities;
        // other networks are not changed.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Scan address, video host and ports on this machine, free ports unless a run set them (the
     * link reads them once).
     */
    public static void onThisMachine() {
        System.setProperty("remote.scan.address", "127.0.0.1");
        System.setProperty("remote.video.host", "127.0.0.1");
        // A property that is already set is kept, so a run can pin its own ports.
        for (String port : new String[]{"remote.port.scan", "remote.port.command", "remote.port.receive", "remote.port.video"}) {
            if (System.getProperty(port) == null) {
                // Port 0 lets the system pick a free UDP port. The socket closes before the number
                // is used, so the port is free at that moment but not held.
                try (DatagramSocket socket = new DatagramSocket(0)) {
                    System.setProperty(port, String.valueOf(socket.getLocalPort()));
                } catch (SocketException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * The phone on a Wi-Fi network at 127.0.0.1, with a name and an id.
     */
    public static void onWifi(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // The network gets id 1. The NetworkInfo, the capabilities and the link properties below
        // are all keyed to this one Network object.
        Network network = ShadowNetwork.newInstance(1);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        LinkProperties properties = new LinkProperties();
        // With a /8 prefix, the link address puts the phone in the loopback range.
        properties.addLinkAddress(new LinkAddress("127.0.0.1/8"));
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        shadowOf(manager).setLinkProperties(network, properties);
        Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Phone");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a17e0c0ffee0001");
    }

    /**
     * Returns the primary navigation fragment of the nav host's child manager, which is the page
     * being shown, or null when none is set.
     */
    public static Fragment currentPage(MainActivity activity) {
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
