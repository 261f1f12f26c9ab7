// Stand-in for the gpunodes GPU filter library, whose native part is absent, written from its callers.
package com.zy.gpunodeslib;

import android.view.Surface;

/**
 * Stand-in for the gpunodes library's still-capture surface. Capturing needs the absent EGL/native
 * renderer, so it only keeps the target surface and the reading listener the editor hands it.
 */
public class ZYCaptureSurface {
    public ZYRecordSurface.ImageReadingListener readingListener = null;
    public boolean _presentRealTime = true;
    private Surface surface;

    public ZYCaptureSurface(Surface surface) {
        this.surface = surface;
    }

    public static ZYCaptureSurface captureSurfaceWithSurface(Surface surface) {
        return new ZYCaptureSurface(surface);
    }

    public Surface getSurface() {
        return surface;
    }

    public void makeCurrent() {
    }

    public void release() {
        surface = null;
    }
}
