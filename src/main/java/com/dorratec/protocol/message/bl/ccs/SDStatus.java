/*
 * Decodes an integer support code into an SD status constant.
 */
package com.dorratec.protocol.message.bl.ccs;

public enum SDStatus {
    UNSUPPORTED,
    SUPPORTED,
    PERMISSION_DENIED;

    public static final int UNSUPPORTED_CODE = 0;
    public static final int SUPPORTED_CODE = 1;
    public static final int PERMISSION_DENIED_CODE = 2;

    /**
     * Codes 1 and 2 map to their constants, while 0 and any unknown value, such as 3 or -1, become
     * UNSUPPORTED.
     */
    public static SDStatus from(int code) {
        SDStatus sdStatus;
        switch (code) {
            case SUPPORTED_CODE:
                sdStatus = SDStatus.SUPPORTED;
                break;
            case PERMISSION_DENIED_CODE:
                sdStatus = SDStatus.PERMISSION_DENIED;
                break;
            default:
                sdStatus = SDStatus.UNSUPPORTED;
                break;
        }
        return sdStatus;
    }
}
