package com.dorratec.zysocket.udp.interactive;

import udpmessage.Packet;

/**
 * Checked exception that keeps the packet involved and an error code alongside the underlying
 * cause.
 */
public class UdpInteractiveException extends Exception {
    private final Packet mUdpMessage;
    private final int errorCode;

    public UdpInteractiveException(Throwable cause, Packet udpMessage, int errorCode) {
        super(cause);
        this.mUdpMessage = udpMessage;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Packet getUdpMessage() {
        return mUdpMessage;
    }
}
