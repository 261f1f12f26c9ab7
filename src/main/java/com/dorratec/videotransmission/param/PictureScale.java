/*
 * Zoom factors 1 to 4, each tied to an int code, with lookup by code and cycling to the next
 * factor.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.NonNull;

import java.util.Objects;

public enum PictureScale {

    SCALE_X1(1),
    SCALE_X2(2),
    SCALE_X3(3),
    SCALE_X4(4);

    int code;

    PictureScale(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes outside 1 to 4 fall back to SCALE_X1, so get(0) and get(5) return it.
     */
    public static PictureScale get(int code) {
        if (SCALE_X1.getCode() == code) {
            return SCALE_X1;
        } else if (SCALE_X2.getCode() == code) {
            return SCALE_X2;
        } else if(SCALE_X3.getCode() == code) {
            return SCALE_X3;
        } else if(SCALE_X4.getCode() == code){
            return SCALE_X4;
        } else {
            return SCALE_X1;
        }
    }

    @NonNull
    public static PictureScale next(@NonNull PictureScale scale) {
        PictureScale[] values = PictureScale.values();
        PictureScale next = null;
        // Only one value can match; the last value wraps, so SCALE_X4 is followed by SCALE_X1, and
        // a null argument leaves next null, which makes requireNonNull throw.
        for (int i = 0; i < values.length; i++) {
            if (scale == values[i]) {
                if (i != values.length - 1) {
                    next = values[i + 1];
                } else {
                    next = values[0];
                }
            }
        }
        return Objects.requireNonNull(next);
    }
}
