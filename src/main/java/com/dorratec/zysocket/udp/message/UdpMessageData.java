/*
 * Mutable holder for one datagram's address and payload. Each setter returns the same object, so a
 * message can be built in one chain, and clear() resets every field so the object can be filled
 * again.
 */
package com.dorratec.zysocket.udp.message;

/**
 * 一个udp数据报：目标或来源的ip、端口、主机名和数据。setter返回自身，便于链式调用。
 */
public class UdpMessageData {

    private String host;
    private String hostName;
    private int port;
    /**
     * The array is stored as given, not copied, so later changes to it show through getData().
     */
    private byte[] data;

    public String getHost() {
        return host;
    }

    public UdpMessageData setHost(String host) {
        this.host = host;
        return this;
    }

    public String getHostName() {
        return hostName;
    }

    public UdpMessageData setHostName(String hostName) {
        this.hostName = hostName;
        return this;
    }

    public int getPort() {
        return port;
    }

    public UdpMessageData setPort(int port) {
        this.port = port;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public UdpMessageData setData(byte[] data) {
        this.data = data;
        return this;
    }

    public void clear() {
        host = null;
        hostName = null;
        // After clear(), the port reads 0 and the other fields read null.
        port = 0;
        data = null;
    }
}
