/*
 * Touch modes with codes 0 to 2 and a lookup that maps any unknown code to TOUCH_OFF.
 */
package com.dorratec.videotransmission.param;

public enum TouchFocusMode {

    TOUCH_FOCUS(0),
    TOUCH_PHOTO(1),
    TOUCH_OFF(2);

    private final int code;

    TouchFocusMode(int code) {
        this.code = code;
    }

    /**
     * For example, get(5) and get(-1) both return TOUCH_OFF.
     */
    public static TouchFocusMode get(int code) {
        if (TOUCH_OFF.getCode() == code) {
            return TOUCH_OFF;
        } else if (TOUCH_FOCUS.getCode() == code) {
            return TOUCH_FOCUS;
        } else if(TOUCH_PHOTO.getCode() == code) {
            return TOUCH_PHOTO;
        } else {
            return TOUCH_OFF;
        }
    }

    public int getCode() {
        return code;
    }
}
