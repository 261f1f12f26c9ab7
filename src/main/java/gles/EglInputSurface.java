/*
 * Sets up EGL in its constructor, on the calling thread. It takes the default display, picks an
 * 8-bit RGB config that supports GLES 2 and recording, and creates a GLES 2 context and a window
 * surface on the given Surface. For each frame, callers makeCurrent on the drawing thread, draw,
 * stamp the time and call swapBuffers. release tears all of this down and also releases the
 * Surface.
 */
package gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface on an encoder's input surface: frames drawn with GLES while it is current
 * go to the encoder at swapBuffers, with the time set by setPresentationTime.
 */
public class EglInputSurface {
    /**
     * This is the attribute key of the EGL_ANDROID_recordable extension. Asking for it with the
     * value 1 picks a config whose surfaces an encoder can take.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public final Surface surface;

    public EglInputSurface(Surface surface) {
        this.surface = surface;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major and minor version into version[0] and version[1].
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("unable to initialize EGL14");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, configs.length, count, 0);
        // Client version 2 matches the EGL_OPENGL_ES2_BIT requested in the config.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        int[] surfaceAttributes = {EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, surfaceAttributes, 0);
    }

    public void makeCurrent() {
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
    }

    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

    /**
     * The time is in nanoseconds and must be set before swapBuffers: a frame at 33,333 µs is
     * 33,333,000 ns.
     */
    public void setPresentationTime(long nanoseconds) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nanoseconds);
    }

    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // The context and surface are unbound from this thread first, so they are destroyed
            // now rather than when they stop being current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, eglSurface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        // The handles go back to their EGL_NO_ values, so a second release skips the EGL teardown.
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        surface.release();
    }
}
