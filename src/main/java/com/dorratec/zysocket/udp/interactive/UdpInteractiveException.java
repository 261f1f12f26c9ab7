/*
 * Checked exception that wraps an underlying cause together with the UDP message involved and an
 * integer error code, so callers can inspect all three.
 */
package com.dorratec.zysocket.udp.interactive;

import com.dorratec.zysocket.udp.message.UdpMessageData;

public class UdpInteractiveException extends Exception {
    private final UdpMessageData mUdpMessage;
    private final int errorCode;

    /**
     * The cause goes to Exception, so getCause and stack traces chain to it.
     */
    public UdpInteractiveException(Throwable cause, UdpMessageData udpMessage, int errorCode) {
        super(cause);
        this.mUdpMessage = udpMessage;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public UdpMessageData getUdpMessage() {
        return mUdpMessage;
    }
}
