/*
 * Generates a GL texture and wraps it in a SurfaceTexture and a Surface, so a producer writing to
 * the Surface delivers frames into that texture. The first constructor creates these on the
 * calling thread; the second does it inside render.waitGPUEvent after making ZYUtils.gpuCore
 * current. setTextureSize and setOnFrameAvailableListener reach the SurfaceTexture only once it
 * exists. release tears everything down in the order Surface, SurfaceTexture, then texture.
 */
package com.zy.gpucamera;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

public class ZYTextureSurface {
    private int[] _textureID = new int[1];
    private int mWidth = 0;
    private int mHeight = 0;
    private SurfaceTexture mSurfaceTexture = null;
    private Surface mSurface = null;
    private SurfaceTexture.OnFrameAvailableListener mListener = null;

    /**
     * Needs a current GL context on this thread to generate the texture; a non-positive size
     * leaves the default buffer size unset.
     */
    public ZYTextureSurface(int width, int height) {
        mWidth = width;
        mHeight = height;
        // 创建纹理作为SurfaceTexture的图像来源
        ZYNativeLib.ZYGenTexture(_textureID, 1);
        mSurfaceTexture = new SurfaceTexture(_textureID[0]);
        // 设置SurfaceTexture的默认缓冲区大小
        if (width > 0 && height > 0) {
            mSurfaceTexture.setDefaultBufferSize(width, height);
        }
        mSurface = new Surface(mSurfaceTexture);
    }

    /**
     * The texture, SurfaceTexture and Surface are assigned only when the GPU-thread runnable runs,
     * so getSurface returns null until then.
     */
    public ZYTextureSurface(ZYGPURender render, final int width, final int height) {
        mWidth = width;
        mHeight = height;
        render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                if (ZYUtils.gpuCore != null) {
                    ZYUtils.gpuCore.makeCurrent();
                }
                // 创建纹理作为SurfaceTexture的图像来源
                ZYNativeLib.ZYGenTexture(_textureID, 1);
                mSurfaceTexture = new SurfaceTexture(_textureID[0]);
                // 设置SurfaceTexture的默认缓冲区大小
                if (width > 0 && height > 0) {
                    mSurfaceTexture.setDefaultBufferSize(width, height);
                }
                mSurface = new Surface(mSurfaceTexture);
            }
        });
    }

    /**
     * A non-positive dimension is ignored completely, leaving the stored size unchanged.
     */
    public void setTextureSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        mWidth = width;
        mHeight = height;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    /**
     * Applied immediately only if the SurfaceTexture already exists; otherwise it is only stored.
     */
    public void setOnFrameAvailableListener(final SurfaceTexture.OnFrameAvailableListener listener) {
        mListener = listener;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(mListener);
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Must run with a GL context current, because it deletes the texture.
     */
    public void release() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        // An id of 0 means no texture, and resetting to 0 makes a second release skip the delete.
        if (_textureID[0] != 0) {
            GLES20.glDeleteTextures(1, _textureID, 0);
            _textureID[0] = 0;
        }
    }
}
