/*
 * Collects the IPv4 addresses of this device's network interfaces that are up and not loopback.
 */
package com.dorratec.zysocket.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SocketUtil {

    /**
     * 获取本机所有已启用网卡的ipv4地址，不含回环地址
     */
    public static List<String> getAllNetIp() {
        List<String> ips = new ArrayList<>();
        try {
            // Collections.list copies each enumeration into a list before it is iterated.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped. An interface with several IPv4 addresses adds
                    // each one.
                    if (address instanceof Inet4Address) {
                        ips.add(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            // On a SocketException the error is logged and the addresses gathered so far are
            // returned. The result may be empty but is never null.
            Timber.e(e);
        }
        return ips;
    }
}
