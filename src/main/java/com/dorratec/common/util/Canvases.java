/*
 * Draws text on a Canvas at a given left edge and baseline.
 */
package com.dorratec.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Canvases {
	private Canvases() {
		throw new AssertionError("no instance");
	}

	private static final boolean DEBUG = false;

	public static void drawText(String showText, float left, float baseLine, Paint paint, Canvas canvas) {
		// Measures the text height with Paints and passes it on. The y given to Canvas.drawText is
		// the baseline, not the top of the text.
		drawText(showText, left, baseLine, paint, canvas, Paints.getTextHeight(paint, showText));
	}

	public static void drawText(String showText, float left, float baseLine, Paint paint, Canvas canvas, float fontHeight) {
		// baseLine 为文字基线
		canvas.drawText(showText, left, baseLine, paint);
	}
}
