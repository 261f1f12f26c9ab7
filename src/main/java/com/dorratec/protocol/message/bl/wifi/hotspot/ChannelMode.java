/*
 * Converts the hotspot channel selection mode to and from codes 0 (unknown), 1 (manual) and 2
 * (auto).
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

public enum ChannelMode {
    UNKNOWN,
    MANUAL,
    AUTO;

    public static final int CODE_UNKNOWN = 0;
    public static final int CODE_MANUAL = 1;
    public static final int CODE_AUTO = 2;

    public static int toCode(ChannelMode mode) {
        switch (mode) {
            case MANUAL:
                return CODE_MANUAL;
            case AUTO:
                return CODE_AUTO;
            case UNKNOWN:
            default:
                return CODE_UNKNOWN;
        }
    }

    /**
     * Codes other than 1 and 2, such as -1 or 5, decode to UNKNOWN, the same as 0.
     */
    public static ChannelMode toStatus(int code) {
        switch (code) {
            case CODE_MANUAL:
                return MANUAL;
            case CODE_AUTO:
                return AUTO;
            case CODE_UNKNOWN:
            default:
                return UNKNOWN;
        }
    }
}
