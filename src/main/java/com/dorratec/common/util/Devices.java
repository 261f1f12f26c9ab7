/*
 * Returns phone identity strings from Build and Settings. getModel ignores its context, and
 * getImei returns the same value as getDeviceId.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * What the phone tells about itself to the camera device and the servers.
 */
public final class Devices {

    private Devices() {
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    /**
     * The name the user gave the phone, else its model.
     */
    public static String getDeviceNameNoBle(Context context) {
        // The setting may be missing or empty, and in either case the model is returned instead.
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /** The phone's id for this app (ANDROID_ID). */
    public static String getDeviceId(Context context) {
        // ANDROID_ID stays the same for this app on this phone across restarts, and it can change
        // after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The phone's identity for the account server: apps can't read the IMEI since Android 10, so
     * this is the device id.
     */
    public static String getImei(Context context) {
        return getDeviceId(context);
    }
}
