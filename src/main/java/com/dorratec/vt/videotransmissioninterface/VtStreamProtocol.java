/*
 * Three stream format choices: TS, MJPEG and RAW.
 */
package com.dorratec.vt.videotransmissioninterface;

public enum VtStreamProtocol {
    TS,
    MJPEG,
    RAW;

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static VtStreamProtocol[] allStreamProtocols() {
        return new VtStreamProtocol[]{TS, MJPEG, RAW};
    }
}
