/*
 * Converts hotspot states to and from codes 1 to 3, each one above its constant's position, so
 * ordinal() cannot replace toCode.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public enum HotspotStatus {
    NONE,
    ENABLE,
    ERROR;

    public static final int CODE_NONE = 1;
    public static final int CODE_ENABLE = 2;
    public static final int CODE_ERROR = 3;

    public static int toCode(HotspotStatus status) {
        switch (status) {
            case ENABLE:
                return CODE_ENABLE;
            case ERROR:
                return CODE_ERROR;
            case NONE:
            default:
                return CODE_NONE;
        }
    }

    /**
     * Codes other than 2 and 3, including 0, decode to NONE.
     */
    public static HotspotStatus toStatus(int code) {
        switch (code) {
            case CODE_ENABLE:
                return ENABLE;
            case CODE_ERROR:
                return ERROR;
            case CODE_NONE:
            default:
                return NONE;
        }
    }
}
