/*
 * Static forwards only. Each method calls ExResources with its arguments unchanged, and several
 * names lead to the same read. A change in ExResources therefore reaches every name at once.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Resource reads under the names the screens use; each one is the {@link ExResources} read of the
 * same kind.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    public static String getString(Resources res, int resId) {
        return ExResources.getString(res, resId);
    }

    public static String getString(Resources res, int resId, Object... formatArgs) {
        return ExResources.getString(res, resId, formatArgs);
    }

    public static String getString(Context context, int resId) {
        return ExResources.getString(context, resId);
    }

    /**
     * The same read as getString with format arguments, under the name some callers use.
     */
    public static String formatString(Context context, int resId, Object... formatArgs) {
        return ExResources.getString(context, resId, formatArgs);
    }

    public static int getColor(Resources res, int resId, Resources.Theme theme) {
        return ExResources.getColor(res, resId, theme);
    }

    /**
     * getColorFromResources, getColorCompat and getResourceColor are the same call as getColor
     * with a theme. The theme goes through as given, null included.
     */
    public static int getColorFromResources(Resources res, int resId, Resources.Theme theme) {
        return ExResources.getColor(res, resId, theme);
    }

    public static int getColorCompat(Resources res, int resId, Resources.Theme theme) {
        return ExResources.getColor(res, resId, theme);
    }

    public static int getResourceColor(Resources res, int resId, Resources.Theme theme) {
        return ExResources.getColor(res, resId, theme);
    }

    public static int getColor(Context context, int resId) {
        return ExResources.getColor(context, resId);
    }

    public static int getColor(View view, int resId) {
        return ExResources.getColor(view, resId);
    }

    /**
     * The same call as getColor with a View.
     */
    public static int getColorFromView(View view, int resId) {
        return ExResources.getColor(view, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ExResources.getDrawable(context, resId);
    }

    public static Drawable getDrawable(View view, int resId) {
        return ExResources.getDrawable(view, resId);
    }

    public static float getDimension(Resources res, int resId) {
        // The only method whose ExResources name differs: it forwards to getDimens.
        return ExResources.getDimens(res, resId);
    }
}
