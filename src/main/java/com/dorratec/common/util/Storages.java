package com.dorratec.common.util;

import com.dorratec.common.ContextProvider;

import java.io.File;

/**
 * The app's own folders in its private storage; each is made when it is first asked for.
 */
public final class Storages {

    private Storages() {
    }

    static File dir(String name) {
        File dir = new File(ContextProvider.get().getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** The terms and agreement pages. */
    public static File getUriDir() {
        return dir("uri");
    }

    public static File getSplashDir() {
        return dir("splash");
    }

    /** Language and skin files that replace the built-in ones. */
    public static File getPrivateAssetDir() {
        return dir("asset");
    }
}
