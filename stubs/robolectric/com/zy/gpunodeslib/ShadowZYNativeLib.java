// Stand-in for the GPU filter library's native part (gpunodes_native, absent): a Robolectric shadow of
// ZYNativeLib, compiled onto the test class path (pom.xml, stubs-test) and named in robolectric.properties. The
// package is instrumented there, so System.loadLibrary is a no-op and every other native call returns its
// default. Texture names are handed out, so that the editor's input surface (the decoder's output) exists.
package com.zy.gpunodeslib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
