package com.dorratec.common.util;

import android.graphics.Paint;
import android.graphics.Rect;

public final class Paints {

    private Paints() {
    }

    /** The height in pixels of the text's glyphs drawn with the paint. */
    public static float getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
