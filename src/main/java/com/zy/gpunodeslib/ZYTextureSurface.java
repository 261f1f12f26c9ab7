/*
 * Wraps a new GL texture in a SurfaceTexture and a Surface so a producer can draw into the
 * texture. One constructor builds these on the calling thread; the other does it inside
 * render.waitGPUEvent after making ZYUtils.gpuCore current, and until that runnable runs the
 * surface fields are null, which the setters check for. A width or height of 0 or less leaves the
 * buffer size at its default.
 */
package com.zy.gpunodeslib;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ZYTextureSurface {

    private int[] _textureID = new int[1];
    private SurfaceTexture mSurfaceTexture=null;
    private Surface mSurface=null;
    private SurfaceTexture.OnFrameAvailableListener mListener = null;
    private int mWidth;
    private int mHeight;

    public ZYTextureSurface(int width,int height) {
        mWidth=width;
        mHeight=height;
        ZYNativeLib.ZYGenTexture(_textureID,1);
        mSurfaceTexture=new SurfaceTexture(_textureID[0]);
        if (width>0&&height>0){
            mSurfaceTexture.setDefaultBufferSize(width,height);
        }
        mSurface=new Surface(mSurfaceTexture);
    }

    public ZYTextureSurface(ZYGPURender render,final int width,int height){
        mWidth=width;
        mHeight=height;
        render.waitGPUEvent(new Runnable() {
            @Override
            public void run() {
                if (ZYUtils.gpuCore!=null){
                    ZYUtils.gpuCore.makeCurrent();
                }
                ZYNativeLib.ZYGenTexture(_textureID,1);
                mSurfaceTexture=new SurfaceTexture(_textureID[0]);
                if (width>0&&height>0){
                    mSurfaceTexture.setDefaultBufferSize(width,height);
                }
                mSurface=new Surface(mSurfaceTexture);
            }
        });
    }

    public int getHeight() {
        return mHeight;
    }

    public Surface getSurface() {
        return mSurface;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        mListener = listener;
        if (mSurfaceTexture!=null){
            mSurfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    public void setTextureSize(int width,int height){
        // Non-positive sizes are ignored entirely, so the stored size and the buffer size stay as
        // they were.
        if (width>0&&height>0) {
            mWidth=width;
            mHeight=height;
            if (mSurfaceTexture!=null){
                mSurfaceTexture.setDefaultBufferSize(width,height);
            }
        }
    }
}
