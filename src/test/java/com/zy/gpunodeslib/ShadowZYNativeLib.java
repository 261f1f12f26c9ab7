package com.zy.gpunodeslib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric stand-in for the gpunodes native library, which is absent: the package is
 * instrumented (robolectric.properties), so System.loadLibrary is a no-op and every other native
 * call returns its default. Texture names are handed out, so that the editor's input surface (the
 * decoder's output) exists.
 */
@Implements(ZYNativeLib.class)
public class ShadowZYNativeLib {
    private static int nextTexture = 1;

    @Implementation
    public static synchronized void ZYGenTexture(int[] textureIds, int count) {
        for (int i = 0; i < count; i++) {
            textureIds[i] = nextTexture++;
        }
    }
}
