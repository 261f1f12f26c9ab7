/*
 * Two video codec choices, H264 and H265.
 */
package com.dorratec.vt.videotransmissioninterface;

public enum VideoProtocol {
    H264,
    H265;

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static VideoProtocol[] allProtocols() {
        return new VideoProtocol[]{H264, H265};
    }
}
