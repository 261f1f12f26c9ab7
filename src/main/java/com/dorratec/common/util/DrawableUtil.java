/*
 * Places one drawable on a chosen side of a TextView, either given directly or loaded by resource
 * id through ExResources.
 */
package com.dorratec.common.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DrawableUtil {
	public static void drawLeft(TextView view, final Drawable drawable) {
		// The relative setter clears the other three sides and uses start and end, so left means
		// the start side and shows on the right in right-to-left layouts. Intrinsic bounds size
		// the drawable to its own width and height.
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
	}

	public static void drawLeft(TextView view, int resId) {
		drawLeft(view, ExResources.getDrawable(view, resId));
	}

	public static void drawTop(TextView view, final Drawable drawable) {
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
	}

	public static void drawTop(TextView view, int resId) {
		drawTop(view, ExResources.getDrawable(view, resId));
	}

	public static void drawRight(TextView view, final Drawable drawable) {
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
	}

	public static void drawRight(TextView view, int resId) {
		drawRight(view, ExResources.getDrawable(view, resId));
	}

	public static void drawBottom(TextView view, final Drawable drawable) {
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
	}

	public static void drawBottom(TextView view, int resId) {
		drawBottom(view, ExResources.getDrawable(view, resId));
	}
}
