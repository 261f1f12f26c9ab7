/*
 * Maps the update result states to and from the integer codes 0 to 3, one code per constant in
 * declaration order, so from and to round-trip every constant.
 */
package com.dorratec.protocol.message.bl.other;

public enum OtherStatus {
    NONE_ERROR,//无异常
    MD5_ERROR,//MD5校验错误
    UPDATE_ERROR,//更新错误
    UPDATE_STARTED;//更新开始

    public static final int CODE_NONE_ERROR = 0;
    public static final int CODE_MD5_ERROR = 1;
    public static final int CODE_UPDATE_ERROR = 2;
    public static final int CODE_UPDATE_STARTED = 3;

    /**
     * Any code outside 0 to 3, for example -1 or 9, falls through to NONE_ERROR, so an
     * unrecognised result reads as no error.
     */
    public static OtherStatus from(int code) {
        switch (code) {
            case CODE_MD5_ERROR:
                return MD5_ERROR;
            case CODE_UPDATE_ERROR:
                return UPDATE_ERROR;
            case CODE_UPDATE_STARTED:
                return UPDATE_STARTED;
            case CODE_NONE_ERROR:
            default:
                return NONE_ERROR;
        }
    }

    public static int to(OtherStatus status) {
        switch (status) {
            case MD5_ERROR:
                return CODE_MD5_ERROR;
            case UPDATE_ERROR:
                return CODE_UPDATE_ERROR;
            case UPDATE_STARTED:
                return CODE_UPDATE_STARTED;
            case NONE_ERROR:
            default:
                return CODE_NONE_ERROR;
        }
    }
}
