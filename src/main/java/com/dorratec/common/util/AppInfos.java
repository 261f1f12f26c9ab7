/*
 * Reads package facts through ContextProvider. Every method therefore throws IllegalStateException
 * if ContextProvider.init has not run yet.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorratec.common.ContextProvider;

/**
 * The installed app's package name, label and version name.
 */
public class AppInfos {

    /**
     * Protected rather than private, so subclasses such as AppUtils can extend the class.
     */
    protected AppInfos() {
    }

    public static String getPackageName() {
        return ContextProvider.get().getContext().getPackageName();
    }

    public static String getAppName() {
        Context context = ContextProvider.get().getContext();
        // The label is loaded on every call, so it follows the current language of the resources.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The version name of the package, or "" when the package manager does not know it.
     */
    public static String getVersionName() {
        Context context = ContextProvider.get().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the package declares none, and that case also comes back as
            // "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
