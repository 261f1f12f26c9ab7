/*
 * Contract for a view that shows video. It returns itself as a View and accepts sample aspect
 * ratio, rotation, an aspect mode and an explicit size. It hands out bitmaps of the current frame
 * and exposes a TextureView.SurfaceTextureListener. Nested ISurfaceHolder pairs a surface with an
 * ITrsndferPlayer, and IRenderCallback lets registered listeners hear when the surface is created,
 * changed or destroyed.
 */
package com.dorratec.vt.videotransmissioninterface.media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

public interface IRenderView {
    /**
     * Aspect modes for setAspectRatio use the distinct values 0 to 5, so any new mode needs an
     * unused int.
     */
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    boolean shouldWaitForResize();

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    /**
     * @param aspectRatio {@link #AR_ASPECT_FIT_PARENT} ...
     */
    void setAspectRatio(int aspectRatio);

    /**
     * measured size.
     */
    void setRenderViewSize(int width, int height);

    Bitmap getCurrentBitmap();

    Bitmap getCurrentBitmap(int reqWidth, int reqHeight);

    /**
     * get rendered size.
     */
    int getRenderViewWidth();

    int getRenderViewHeight();

    TextureView.SurfaceTextureListener getSurfaceCallback();

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    interface ISurfaceHolder {
        void bindSurface(Surface surface);

        void bindToMediaPlayer(ITrsndferPlayer mp);

        IRenderView getRenderView();

        SurfaceHolder getSurfaceHolder();

        Surface openSurface();

        SurfaceTexture getSurfaceTexture();
    }

    /**
     * Instances are registered through addRenderCallback and dropped through removeRenderCallback.
     */
    interface IRenderCallback {
        /**
         * @param width  could be 0
         * @param height could be 0
         */
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);


        /**
         * @param format could be 0
         */
        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }

}
