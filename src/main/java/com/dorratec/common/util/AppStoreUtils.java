/*
 * Sends a view intent for the package's page in an app store. When no app handles that link, it
 * falls back to the web listing.
 */
package com.dorratec.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    /**
     * Opens the app's page in the phone's app store, or in the browser when there is no store.
     */
    public static void openAppDetail(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles this link either, this second start throws
            // ActivityNotFoundException to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
