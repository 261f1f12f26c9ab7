/*
 * Two display scales, each carrying an integer code; getAll returns a new array of both on each
 * call.
 */
package com.dorratec.videotransmission;

public enum VideoTransmissionScale {
    SCALE_ORIGINAL(0),
    SCALE_EXPAND(1);

    private final int code;

    VideoTransmissionScale(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static VideoTransmissionScale[] getAll() {
        return new VideoTransmissionScale[]{SCALE_ORIGINAL, SCALE_EXPAND};
    }
}
