/*
 * Converts between CCS status constants and their byte codes 0, 1 and 2 in both directions.
 */
package com.dorratec.protocol.message.bl.ccs;

public enum CCSStatus {
    NO_ERROR,
    GEN_ERROR,
    WAIT;

    public static final byte NO_ERROR_CODE = 0;
    public static final byte GEN_ERROR_CODE = 1;
    public static final byte WAIT_CODE = 2;

    /**
     * Only 0 and 1 are matched exactly and every other byte, negatives included, becomes WAIT, so
     * toValue(toStatus((byte) 7)) yields 2 rather than 7.
     */
    public static CCSStatus toStatus(byte code) {
        switch (code) {
            case NO_ERROR_CODE:
                return NO_ERROR;
            case GEN_ERROR_CODE:
                return GEN_ERROR;
            default:
                return WAIT;
        }
    }

    public static byte toValue(CCSStatus status) {
        switch (status) {
            case NO_ERROR:
                return NO_ERROR_CODE;
            case GEN_ERROR:
                return GEN_ERROR_CODE;
            default:
                return WAIT_CODE;
        }
    }
}
