/*
 * Maps each permission group the app asks for to the manifest permission strings to request. The
 * strings are chosen once, when the enum loads, from the running device's SDK level. Callers
 * request PERMISSIONS and look a group up by its constant name with nameOf. Groups that need no
 * grant on older systems carry null rather than an empty array.
 */
package com.dorratec.permission;

import android.Manifest;
import android.os.Build;

/**
 * The permission groups the app asks for, each with the manifest permissions it requests on this
 * device. PERMISSIONS is null where the system needs no runtime grant, which EasyPermissionHelp reports as
 * granted.
 */
public enum Permission {
    PHONE(Manifest.permission.READ_PHONE_STATE),
    CAMERA(Manifest.permission.CAMERA),
    MICROPHONE(Manifest.permission.RECORD_AUDIO),
    STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
    READ_MEDIA_VIDEO(Manifest.permission.READ_MEDIA_VIDEO),
    READ_MEDIA_AUDIO(Manifest.permission.READ_MEDIA_AUDIO),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    CAMERA_MICROPHONE(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
    CAMERA_STORAGE(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE),
    // Below Android 12 a Bluetooth scan needs the location permission, and a connection none.
    BLUETOOTH_GROUP(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION}),
    /**
     * From Android 12 (S) the connect permission is requested alone; earlier systems get null.
     */
    BLUETOOTH_CONNECT(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_CONNECT} : null),
    BLUETOOTH_SCAN(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION}),
    /**
     * POST_NOTIFICATIONS is requested from Android 13 (TIRAMISU); earlier systems get null.
     */
    NOTIFICATION(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : null);

    /**
     * Set once per constant: null, or one or more strings, never an empty array.
     */
    public final String[] PERMISSIONS;

    Permission(String... permissions) {
        PERMISSIONS = permissions;
    }

    /** The group of this name, or null. */
    public static Permission nameOf(String name) {
        // Exact, case-sensitive match on the constant name. Unlike the generated valueOf, an
        // unknown or null name gives null instead of throwing.
        for (Permission permission : values()) {
            if (permission.name().equals(name)) {
                return permission;
            }
        }
        return null;
    }
}
