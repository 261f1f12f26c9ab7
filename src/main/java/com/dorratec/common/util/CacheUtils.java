/*
 * getCacheSize is another name for the inherited Caches.getSize.
 */
package com.dorratec.common.util;

/**
 * The app's cache under the names the settings use; see {@link Caches}.
 */
public class CacheUtils extends Caches {

    public static long getCacheSize() {
        return getSize();
    }
}
