/*
 * Three encoder rate choices: VARIABLE_TYPE, FIXED_TYPE and DEPEND_DECODER.
 */
package com.dorratec.zymediacodec.codecbase.mediarecod;

public enum VideoEncoderRateType {
    VARIABLE_TYPE,
    FIXED_TYPE,
    DEPEND_DECODER;

    /**
     * Each call returns a new array in declaration order, so a caller may change it without
     * affecting other callers.
     */
    public static VideoEncoderRateType[] allRateTypes() {
        return new VideoEncoderRateType[]{VARIABLE_TYPE, FIXED_TYPE, DEPEND_DECODER};
    }
}
