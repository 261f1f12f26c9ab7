/*
 * Translates camera brands to and from integer codes 0 to 8, each code equal to the constant's
 * declaration position, so from and to round-trip every brand.
 */
package com.dorratec.protocol.message.bl.wifi.device;

public enum CameraBrand {
    ERROR,
    QUERY,
    SONY,
    PANASONIC,
    CANON,
    GO_PRO,
    FUJIFILM,
    GO_PRO_EVO2,
    SJCAM;

    public static final int CODE_ERROR = 0;
    public static final int CODE_QUERY = 1;
    public static final int CODE_SONY = 2;
    public static final int CODE_PANASONIC = 3;
    public static final int CODE_CANON = 4;
    public static final int CODE_GO_PRO = 5;
    public static final int CODE_FUJIFILM = 6;
    public static final int CODE_GO_PRO_EVO2 = 7;
    public static final int CODE_SJCAM = 8;

    /**
     * Code 0 reaches ERROR through the default branch, together with any code outside 0 to 8 such
     * as -3 or 9, so out-of-range input reads as the error brand.
     */
    public static CameraBrand from(int code) {
        switch (code){
            case CODE_QUERY:
                return QUERY;
            case CODE_SONY:
                return SONY;
            case CODE_PANASONIC:
                return PANASONIC;
            case CODE_CANON:
                return CANON;
            case CODE_GO_PRO:
                return GO_PRO;
            case CODE_FUJIFILM:
                return FUJIFILM;
            case CODE_GO_PRO_EVO2:
                return GO_PRO_EVO2;
            case CODE_SJCAM:
                return SJCAM;
            default:
                return ERROR;
        }
    }

    /**
     * Switching on a null brand throws NullPointerException; ERROR, and any constant without its
     * own case, returns 0.
     */
    public static int to(CameraBrand brand){
        switch (brand){
            case QUERY:
                return CODE_QUERY;
            case SONY:
                return CODE_SONY;
            case PANASONIC:
                return CODE_PANASONIC;
            case CANON:
                return CODE_CANON;
            case GO_PRO:
                return CODE_GO_PRO;
            case FUJIFILM:
                return CODE_FUJIFILM;
            case GO_PRO_EVO2:
                return CODE_GO_PRO_EVO2;
            case SJCAM:
                return CODE_SJCAM;
            case ERROR:
            default:
                return CODE_ERROR;
        }
    }
}
