/*
 * Maps WiFi device kinds to a byte code: CARENA3 is 0x20 and everything else encodes as 0x00.
 * Decoding 0x20 gives CARENA3 and any other code gives EVO2, so UN_KNOW encodes but never decodes
 * back.
 */
package com.dorratec.protocol.message.bl.wifi;

public enum WifiDevice {
    UN_KNOW,
    EVO2,//EVO2
    CARENA3;//CARENA3

    public static final byte CODE_UN_KNOW = 0x00;
    public static final byte CODE_CARENA3 = 0x20;

    public static WifiDevice toDevice(int code) {
        switch (code) {
            case CODE_CARENA3:
                return CARENA3;
            case CODE_UN_KNOW:
            default:
                return EVO2;
        }
    }

    public static byte toDeviceCode(WifiDevice device) {
        switch (device) {
            case CARENA3:
                return CODE_CARENA3;
            case UN_KNOW:
            case EVO2:
            default:
                return CODE_UN_KNOW;
        }
    }
}
