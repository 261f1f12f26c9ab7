/*
 * Four mirror directions, each tied to an int code, with lookup by code and cycling to the next
 * direction.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.NonNull;

import java.util.Objects;

public enum Mirror {

    DIRECTION_NONE(0),
    DIRECTION_UP_DOWN(1),
    DIRECTION_LEFT_RIGHT(2),
    DIRECTION_UP_DOWN_LEFT_RIGHT(3);

    int code;

    Mirror(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes fall back to DIRECTION_NONE, so get(7) and get(0) both return it.
     */
    public static Mirror get(int code) {
        if (DIRECTION_NONE.getCode() == code) {
            return DIRECTION_NONE;
        } else if (DIRECTION_UP_DOWN.getCode() == code) {
            return DIRECTION_UP_DOWN;
        } else if(DIRECTION_LEFT_RIGHT.getCode() == code) {
            return DIRECTION_LEFT_RIGHT;
        } else if(DIRECTION_UP_DOWN_LEFT_RIGHT.getCode() == code){
            return DIRECTION_UP_DOWN_LEFT_RIGHT;
        } else {
            return DIRECTION_NONE;
        }
    }
    @NonNull
    public static Mirror next(Mirror mirror) {
        Mirror[] values = Mirror.values();
        Mirror next = null;
        // At most one value matches, so finishing the loop without a break gives the same result;
        // the last value wraps to the first, so DIRECTION_UP_DOWN_LEFT_RIGHT is followed by
        // DIRECTION_NONE.
        for (int i = 0; i < values.length; i++) {
            if (mirror == values[i]) {
                if (i != values.length - 1) {
                    next = values[i + 1];
                } else {
                    next = values[0];
                }
            }
        }
        // A null argument matches nothing and makes requireNonNull throw.
        return Objects.requireNonNull(next);
    }
}
