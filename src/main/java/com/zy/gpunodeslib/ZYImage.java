/*
 * Wraps a native image handle built from an asset bitmap, a Bitmap, raw bytes, a framebuffer or a
 * texture, and records its width and height. Each constructor either gets a handle from a static
 * native factory or adopts one it is given. A null input or a zero texture id leaves the handle at
 * 0 and both sizes at 0. release passes the handle to ZYNativeLib.ZYRelease once and clears it,
 * and finalize calls release when the object is collected. duplicate retains the same handle and
 * wraps it in a second object.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;

public class ZYImage
{
    /**
     * Handle to the native image; 0 means none is held, either never created or already released.
     */
    private long _image = 0;
    private int mWidth = 0;
    private int mHeight = 0;

    public long getNode() { return _image; }

    public long getNativeImage() { return _image; }


    public ZYImage(String assetName) {
        
        if (assetName != null)
        {            
            Bitmap bitmap = ResourcesUtils.getBitmap(assetName);
            _image = nativeCreateZYImageWithBitmap (bitmap);
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();
        }
    }
    /**
     * ZYRetain runs before the new wrapper adopts the handle, so each of the two wrappers can
     * later pass the shared handle to ZYRelease once.
     */
    public ZYImage duplicate() {
        ZYNativeLib.ZYRetain(_image);
        return new ZYImage(_image);
    }
    @Override
    public void finalize() throws Throwable
    {
      release();
      super.finalize();
    }

    public void release() {
        // The field is cleared before the native release, so a second call, such as finalize after
        // an explicit release, finds 0 and does nothing.
        long obj = _image;
        _image = 0;
        if (obj != 0) {
            ZYNativeLib.ZYRelease(obj);
        }
    }
    public ZYImage(Bitmap bitmap) {
        
        if (bitmap != null)
        {            
            _image = nativeCreateZYImageWithBitmap (bitmap);
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();
            
        }
    }
    public ZYImage(byte[] bytes, int width, int height) {
        
        if (bytes != null)
        {            
            _image = nativeCreateZYImageWithBytes (bytes, width, height);
            mWidth = width;
            mHeight = height;
            
        }
    }

    public static native long nativeCreateZYImageWithBitmap(Bitmap bitmap);
    public static native long nativeCreateZYImageWithBytes(byte[] data, int width, int height);
    public static native long nativeCreateZYImageWithFramebuffer(long frameNative, int width, int height);
    public static native long nativeCreateZYImageWithTexture(int textureName, boolean isOES, int width, int height, float[] transform_matrix, int tranformRoatation);
    public static native Bitmap nativeImageConvertToBitmap(long image);
    public static native int nativeImageGetWidth(long image);
    public static native int nativeImageGetHeight(long image);

    public ZYImage(final ZYFramebuffer fbo) {
        if (fbo != null)
        {
            // The native framebuffer is read inside the Runnable given to ZYUtils.waitGLEvent
            // rather than directly on the calling thread.
            ZYUtils.waitGLEvent(new Runnable() { public void run() {
                _image = nativeCreateZYImageWithFramebuffer (fbo.getNativeFramebuffer(), fbo.width(), fbo.height());
                mWidth = fbo.width();
                mHeight = fbo.height();
            }});
        }
    }
    public ZYImage(final ZYFramebuffer fbo, final int width, final int height) {
        if (fbo != null)
        {
            ZYUtils.waitGLEvent(new Runnable() { public void run() {                
                _image = nativeCreateZYImageWithFramebuffer (fbo.getNativeFramebuffer(), width, height);
                mWidth = fbo.width();
                mHeight = fbo.height();
            }});
        }
    }
    public ZYImage(final int oESTextureId, final boolean yUpDown, final int width, final int height, final float[] transformMatrix, final int orientation) {
        if (oESTextureId != 0)
        {
            ZYUtils.waitGLEvent(new Runnable() { public void run() {
                _image = nativeCreateZYImageWithTexture (oESTextureId, yUpDown, width, height, transformMatrix, orientation);
                // Width and height come from the created native image, not from the width and
                // height arguments.
                mWidth = nativeImageGetWidth(_image);
                mHeight = nativeImageGetHeight(_image);
            }});
        }
    }

    /**
     * Adopts the handle without retaining it, so this object's release consumes the caller's
     * reference; duplicate retains first for this reason.
     */
    public ZYImage(long image) {
        _image = image;
        mWidth = nativeImageGetWidth(_image);
        mHeight = nativeImageGetHeight(_image);
    }

    public Bitmap getBitmap() {
        return nativeImageConvertToBitmap(_image);
    }
}
