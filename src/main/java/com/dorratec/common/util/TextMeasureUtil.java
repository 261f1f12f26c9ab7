package com.dorratec.common.util;

import android.graphics.Paint;

public final class TextMeasureUtil {

    private TextMeasureUtil() {
    }

    /** The width in pixels of the text drawn with the paint, rounded up. */
    public static int getTextWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text));
    }
}
