/*
 * Monochrome choices, each keyed by a color int, with lookup by color and cycling through the
 * values in declaration order.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Objects;

public enum MonochromeModel {
    NONE(0x0),

    RED(0xFFFF0000),

    GREEN(0xFF00FF00),

    BLUE(0xFF0000FF),

    GRAY(0xFFFFFFFF);

    @ColorInt
    private final int color;
    MonochromeModel( @ColorInt int color) {
        this.color = color;
    }

    public static MonochromeModel get(@ColorInt int color) {
        // Only exact matches of the stored ints are recognised; any other color returns NONE, as
        // NONE's own value does.
        if (NONE.getColor() == color) {
            return NONE;
        } else if (RED.getColor() == color) {
            return RED;
        } else if(GREEN.getColor() == color) {
            return GREEN;
        } else if(BLUE.getColor() == color){
            return BLUE;
        } else if(GRAY.getColor() == color) {
            return GRAY;
        } else {
            return NONE;
        }
    }

    @NonNull
    public static MonochromeModel next(@NonNull MonochromeModel model) {
        MonochromeModel[] values = MonochromeModel.values();
        MonochromeModel next = null;
        // Stops at the first match; the last value wraps, so GRAY is followed by NONE, and a null
        // model leaves next null, which makes requireNonNull throw.
        for (int i = 0; i < values.length; i++) {
            if (model == values[i]) {
                if (i != values.length - 1) {
                    next = values[i + 1];
                } else {
                    next = values[0];
                }
                break;
            }
        }
        return Objects.requireNonNull(next);
    }

    public int getColor() {
        return color;
    }
}
