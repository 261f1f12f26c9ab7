/*
 * Four kinds of encoder input: raw data, YUV data, file data and surface input.
 */
package com.dorratec.zymediacodec.codecbase.mediarecod;

public enum VideoEncoderInputType {
    RAW_DATA,
    YUV_DATA,
    FILE_DATA,
    SURFACE_INPUT;

    /**
     * Returns a new array on each call, in declaration order, so a change made by one caller never
     * reaches another.
     */
    public static VideoEncoderInputType[] allInputTypes() {
        return new VideoEncoderInputType[]{RAW_DATA, YUV_DATA, FILE_DATA, SURFACE_INPUT};
    }
}
