/*
 * Both folders come from Storages.dir under the names "app" and "update". Where they live is
 * decided there.
 */
package com.dorratec.common.util;

import java.io.File;

/**
 * The app's folders for update packages and upload records.
 */
public final class AppDirs {

    private AppDirs() {
    }

    public static File getDir() {
        return Storages.dir("app");
    }

    public static File getUpdateDir() {
        return Storages.dir("update");
    }
}
