package com.dorratec.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;

import androidx.core.view.WindowCompat;

/**
 * The screen's size, and how an activity's window shares it with the system bars.
 */
public final class Windows {

    private Windows() {
    }

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Hides the navigation bar (it comes back for a while on a swipe from the edge), or shows it.
     */
    public static void setHideNavigation(Activity activity, boolean hide) {
        View decorView = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(hide ? visibility | flags : visibility & ~flags);
    }

    /**
     * Whether the content keeps out of the system bars (true) or runs under them.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), fits);
    }
}
