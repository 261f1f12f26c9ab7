/*
 * Converts WiFi connection states to and from integer codes. The codes follow declaration order
 * only up to CONNECTING and then skip 4, so CONNECTED is 5 while its position is 4. ordinal()
 * therefore cannot stand in for the code.
 */
package com.dorratec.protocol.message.bl.wifi.device;

public enum WifiStatus {
    DISABLE,
    ENABLE,
    SCANNING,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    CONNECTED_AND_SCANNING;

    public static final int CODE_DISABLE = 0;
    public static final int CODE_ENABLE = 1;
    public static final int CODE_SCANNING = 2;
    public static final int CODE_CONNECTING = 3;
    public static final int CODE_CONNECTED = 5;
    public static final int CODE_DISCONNECTED = 6;
    public static final int CODE_ERROR = 7;
    public static final int CODE_CONNECTED_AND_SCANNING = 8;

    /**
     * DISABLE and the default branch both give 0; a null status throws NullPointerException from
     * the switch.
     */
    public static int toCode(WifiStatus status) {
        switch (status) {
            case ENABLE:
                return CODE_ENABLE;
            case SCANNING:
                return CODE_SCANNING;
            case CONNECTING:
                return CODE_CONNECTING;
            case CONNECTED:
                return CODE_CONNECTED;
            case DISCONNECTED:
                return CODE_DISCONNECTED;
            case ERROR:
                return CODE_ERROR;
            case CONNECTED_AND_SCANNING:
                return CODE_CONNECTED_AND_SCANNING;
            case DISABLE:
            default:
                return CODE_DISABLE;
        }
    }

    /**
     * Any unlisted code, including the unused 4 or a negative value, decodes to DISABLE, the same
     * result as code 0.
     */
    public static WifiStatus toStatus(int code) {
        switch (code) {
            case CODE_ENABLE:
                return ENABLE;
            case CODE_SCANNING:
                return SCANNING;
            case CODE_CONNECTING:
                return CONNECTING;
            case CODE_CONNECTED:
                return CONNECTED;
            case CODE_DISCONNECTED:
                return DISCONNECTED;
            case CODE_ERROR:
                return ERROR;
            case CODE_CONNECTED_AND_SCANNING:
                return CONNECTED_AND_SCANNING;
            case CODE_DISABLE:
            default:
                return DISABLE;
        }
    }
}
