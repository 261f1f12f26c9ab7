/*
 * Conversions use the system display metrics rather than a context's, and round to the nearest
 * pixel.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * dp and sp to pixels on the device's display, and the tablet check (smallest width of 600 dp or
 * more) that the layouts switch on.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp(float dp) {
        // Example: at density 2.75, 16 dp is 44 px, and 1 dp is 2.75, which rounds to 3.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int dip2px(float dp) {
        return dp(dp);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so sp values grow with larger text
        // while dp values do not.
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isSmallScreen(Context context) {
        return !isTablet(context);
    }
}
