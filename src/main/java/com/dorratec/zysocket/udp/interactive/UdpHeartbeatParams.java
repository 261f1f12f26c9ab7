/*
 * Holds a send port and a receive port behind a private constructor, so instances come only from
 * create. Setters change the instance in place and return it for chaining, and neither value is
 * range-checked, so -1 passes through.
 */
package com.dorratec.zysocket.udp.interactive;

public class UdpHeartbeatParams {

    private int sendPort;
    private int recPort;

    public static UdpHeartbeatParams create(int sendPort, int recPort) {
        return new UdpHeartbeatParams(sendPort, recPort);
    }

    private UdpHeartbeatParams(int sendPort, int recPort) {
        this.sendPort = sendPort;
        this.recPort = recPort;
    }

    public int getSendPort() {
        return sendPort;
    }

    public UdpHeartbeatParams setSendPort(int sendPort) {
        this.sendPort = sendPort;
        return this;
    }


    public int getRecPort() {
        return recPort;
    }

    public UdpHeartbeatParams setRecPort(int recPort) {
        this.recPort = recPort;
        return this;
    }
}
