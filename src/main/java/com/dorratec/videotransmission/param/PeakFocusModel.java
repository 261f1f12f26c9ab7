/*
 * Peak-focus colors keyed by color int, with a lookup that maps unknown colors to WHITE.
 */
package com.dorratec.videotransmission.param;

import androidx.annotation.ColorInt;

public enum  PeakFocusModel {

    WHITE(0xFFFFFFFF),
    RED(0xFFFF0000),
    GREEN(0xFF00FF00),
    BLUE(0xFF0000FF);

    @ColorInt
    private final int color;

    PeakFocusModel( @ColorInt int color ) {
        this.color = color;
    }

    /**
     * WHITE has no branch of its own: its color, like any color that is not RED, GREEN or BLUE,
     * falls through to the final else.
     */
    public static PeakFocusModel get( @ColorInt int color ) {
        if ( RED.getColor() == color ) {
            return RED;
        } else if( GREEN.getColor() == color ) {
            return GREEN;
        } else if( BLUE.getColor() == color ) {
            return BLUE;
        } else {
            return WHITE;
        }
    }

    public int getColor() {
        return color;
    }
}
