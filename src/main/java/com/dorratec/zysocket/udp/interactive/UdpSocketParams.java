/*
 * Bundles a send port, a send host and a receive port, created only through create since the
 * constructor is private. Each setter changes the same instance and returns it, so the changes
 * chain and are seen by every holder of the reference. No value is checked, so a null host or a
 * port of -1 is stored as given.
 */
package com.dorratec.zysocket.udp.interactive;

public class UdpSocketParams {

    private int sendPort;
    private String sendHost;
    private int recPort;

    public static UdpSocketParams create(int sendPort, String sendHost, int recPort) {
        return new UdpSocketParams(sendPort, sendHost, recPort);
    }

    private UdpSocketParams(int sendPort, String sendHost, int recPort) {
        this.sendPort = sendPort;
        this.sendHost = sendHost;
        this.recPort = recPort;
    }

    public int getSendPort() {
        return sendPort;
    }

    public UdpSocketParams setSendPort(int sendPort) {
        this.sendPort = sendPort;
        return this;
    }

    public String getSendHost() {
        return sendHost;
    }

    public UdpSocketParams setSendHost(String sendHost) {
        this.sendHost = sendHost;
        return this;
    }

    public int getRecPort() {
        return recPort;
    }

    public UdpSocketParams setRecPort(int recPort) {
        this.recPort = recPort;
        return this;
    }
}
