/*
 * Wraps a native GPU framebuffer handle so Java code can create framebuffers from bitmaps, byte
 * arrays, raw memory, textures or a bare size, draw points, lines, circles and other framebuffers
 * into them, and read pixels back as bitmaps. Most calls build a Runnable that captures their
 * arguments and pass it to ZYUtils.waitGLEvent, so the native work runs through that GL event
 * path. Methods that return a result have the runnable store it in the shared tmpFramebuffer or
 * tmpBitmap field and read it back right after the call. The handle in _framebuffer is zeroed by
 * release, which finalize also calls.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

// 帧缓冲
public class ZYFramebuffer {
    /**
     * Width and height are set from the constructor arguments or the bitmap, not read back from
     * the native object, except in the constructor that wraps an existing handle.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    // framebuffer指针
    private long _framebuffer = 0;

    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    public long getNativeFramebuffer() {
        return _framebuffer;
    }

    /**
     * Asks the native side each time, so the value follows the current handle.
     */
    public int getTextureName() {
        return nativeFramebufferGetTextureName(_framebuffer);
    }

    private static native long nativeCreateFramebufferWithBitmap(Bitmap bitmap);
    private static native int nativeFramebufferGetTextureName(long framebuffer);
    private static native void nativeReleaseFramebuffer(long framebuffer);

    public static native long nativeCreateFramebufferWithTexture(int texture, int w, int h, boolean flip, boolean sRGB);
    public static native void nativeReleaseFramebufferWithTexture(long framebuffer, boolean releaseTexture);
    public static native long nativeCreateFramebufferWithBitmapExtend(Bitmap bitmap, boolean extend);

    private static native long nativeCreateFramebufferWithData(byte [] data, int w, int h, boolean mono);
    private static native long nativeCreateFramebufferWithPtr(long ptr, int w, int h, boolean mono);
    private static native Bitmap nativeFramebufferReadBitmap(long framebuffer, float [] srcrect);
    private static native long nativeCreateFramebuffer(int w, int h);

    private static native void nativeFramebufferDrawPoints(long framebuffer, float [] data, float size, int color);
    private static native void nativeFramebufferDrawLines(long framebuffer, float [] data, float size, int color, boolean loop);
    private static native void nativeFramebufferDrawCircles(long framebuffer, float [] data, float size, float lineSize, int color);
    private static native void nativeFramebufferDrawFramebufferAtPoint(long framebuffer, long framebufferfrom, float [] point);
    private static native void nativeFramebufferDrawFramebufferWithMaskAtPoint(long framebuffer, long framebufferfrom, long maskframebuffer, float [] point, boolean erasure);
    private static native void nativeFramebufferDrawFramebufferWithVertices(long framebuffer, long framebufferfrom, float [] pos, float [] tex, float custommatrix, boolean limit, boolean flip);
    private static native void nativeFramebufferDrawFramebufferPatchInCenter(long framebuffer, long framebufferfrom, float [] srcrect, float [] point, float custommatrix, boolean limit);
    private static native void nativeFramebufferDrawFramebufferInCenter(long framebuffer, long framebufferfrom, float [] point, float custommatrix, boolean limit);
    private static native void nativeFramebufferDrawFramebufferInCenterWithMask(long framebuffer, float custommatrix, long framebufferfrom, long maskframebuffer, float [] point, boolean limit);
    private static native long nativeFramebufferCropAtRect(long framebuffer, float [] rect);
    private static native void nativeFramebufferDrawFramebufferWithMatrix3(long framebuffer, long framebufferfrom, float [] matrix3);
    private static native int nativeFramebufferGetWidth(long framebuffer);
    private static native int nativeFramebufferGetHeight(long framebuffer);

    /**
     * Carry results out of GL runnables. Each is reset right after being read so the field does
     * not keep a bitmap or handle past the call.
     */
    private Bitmap tmpBitmap = null;
    private long tmpFramebuffer = 0;


    // rgba data
    public ZYFramebuffer(byte [] rgba, int w, int h, boolean monotonous) {
        mWidth = w;
        mHeight = h;
        final int width = w;
        final int height = h;
        final byte [] rgbaData = rgba;
        final boolean onlyAlpha = monotonous;
        // _framebuffer is assigned inside the runnable, so the handle comes from the GL event path
        // rather than this thread.
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _framebuffer = nativeCreateFramebufferWithData(rgbaData, width, height, onlyAlpha);
            }
        });
    }

    // rgb(a) data in memory
    public ZYFramebuffer(long rgb, int w, int h, boolean monotonous) {
        mWidth = w;
        mHeight = h;
        final int width = w;
        final int height = h;
        final long rgbData = rgb;
        final boolean onlyAlpha = monotonous;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _framebuffer = nativeCreateFramebufferWithPtr(rgbData, width, height, onlyAlpha);
            }
        });
    }

    public ZYFramebuffer(Bitmap bitmap) {
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _framebuffer = nativeCreateFramebufferWithBitmap(bitmap);
            }
        });
    }

    /**
     * Creates an empty framebuffer of the given size on the GL event path.
     */
    public ZYFramebuffer(int w, int h) {
        mWidth = w;
        mHeight = h;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _framebuffer = nativeCreateFramebuffer(w, h);
            }
        });
    }

    /**
     * Adopts an existing native handle. The size is queried directly on this thread instead of
     * through waitGLEvent, and cropAtRect relies on this to wrap its result.
     */
    public ZYFramebuffer(long framebuffer) {
        _framebuffer = framebuffer;
        mWidth = nativeFramebufferGetWidth(_framebuffer);
        mHeight = nativeFramebufferGetHeight(_framebuffer);
    }

    /**
     * The native call is made directly, not through waitGLEvent, so the caller runs it on the
     * thread it is already on.
     */
    public ZYFramebuffer(int texture, int w, int h, boolean flip, boolean sRGB) {
        _framebuffer = nativeCreateFramebufferWithTexture(texture, w, h, flip, sRGB);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Same as the bitmap constructor, but with the extend flag passed to the native call.
     */
    public ZYFramebuffer(Bitmap bitmap, boolean extend) {
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                _framebuffer = nativeCreateFramebufferWithBitmapExtend(bitmap, extend);
            }
        });
    }

    /**
     * Copies the handle and zeroes the field before queueing the native release. A second call,
     * including the one from finalize, then returns at the guard and does not free the handle
     * twice.
     */
    public void release() {
        if (_framebuffer == 0) return;
        final long handler = _framebuffer;
        _framebuffer = 0;
        ZYUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeReleaseFramebuffer(handler);
            }
        });
    }

    /**
     * The data array is passed to native code as is, along with the point size and an int color.
     */
    public void drawPoints(float [] data, float size, int color) {
        final float psize = size;
        final int pcolor = color;
        final float [] point = data;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFramebufferDrawPoints(_framebuffer, point, psize, pcolor);
            }
        });
    }

    public void drawLines(float [] data, float size, int color, boolean loop) {
        final float psize = size;
        final int pcolor = color;
        final boolean ploop = loop;
        final float [] line = data;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFramebufferDrawLines(_framebuffer, line, psize, pcolor, ploop);
            }
        });
    }

    /**
     * radius goes to the native size parameter and size goes to lineSize, so the argument order
     * shifts between the two signatures.
     */
    public void drawCircles(float [] data, float radius, float size, int color) {
        final float [] circles = data;
        final float pradius = radius;
        final float psize = size;
        final int pcolor = color;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFramebufferDrawCircles(_framebuffer, circles, pradius, psize, pcolor);
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        release();
    }

    /**
     * Converts srcrect from edges to x, y, width, height. For example, RectF(10, 20, 110, 70)
     * becomes {10, 20, 100, 50}. withalpha is passed as the native limit flag.
     */
    public void drawFramebufferInCenter(ZYFramebuffer fb, RectF srcrect, PointF center, float matrix, boolean withalpha) {
        final ZYFramebuffer fbfrom = fb;
        final float cmatrix = matrix;
        final boolean calpha = withalpha;
        final PointF c = center;
        final RectF src = srcrect;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                // Source handles are read inside the runnable, so the value used is the one
                // current when the GL event runs.
                float [] centerPoint = {c.x, c.y};
                float [] srcRect = {src.left, src.top, src.right - src.left, src.bottom - src.top};
                nativeFramebufferDrawFramebufferPatchInCenter(_framebuffer, fbfrom.getNativeFramebuffer(), srcRect, centerPoint, cmatrix, calpha);
            }
        });
    }

    /**
     * pos and tex go to native code unchanged. withalpha maps to limit, and flip is passed
     * through.
     */
    public void drawFramebufferWithVertices(ZYFramebuffer fb, float [] pos, float [] tex, float matrix, boolean withalpha, boolean flip) {
        final ZYFramebuffer fbfrom = fb;
        final float cmatrix = matrix;
        final boolean calpha = withalpha;
        final boolean cflip = flip;
        final float [] fpos = pos;
        final float [] ftex = tex;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFramebufferDrawFramebufferWithVertices(_framebuffer, fbfrom.getNativeFramebuffer(), fpos, ftex, cmatrix, calpha, cflip);
            }
        });
    }

    /**
     * Like the overload above but with no source rectangle, so the native in-center call gets the
     * whole source framebuffer.
     */
    public void drawFramebufferInCenter(ZYFramebuffer fb, PointF center, float matrix, boolean withalpha) {
        final ZYFramebuffer fbfrom = fb;
        final float cmatrix = matrix;
        final boolean calpha = withalpha;
        final PointF c = center;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] centerPoint = {c.x, c.y};
                nativeFramebufferDrawFramebufferInCenter(_framebuffer, fbfrom.getNativeFramebuffer(), centerPoint, cmatrix, calpha);
            }
        });
    }

    /**
     * The point is passed as the left-top corner of the source in this framebuffer.
     */
    public void drawFramebufferAtPoint(ZYFramebuffer fb, PointF point) {
        final ZYFramebuffer fbfrom = fb;
        final PointF p = point;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] leftTopPoint = {p.x, p.y};
                nativeFramebufferDrawFramebufferAtPoint(_framebuffer, fbfrom.getNativeFramebuffer(), leftTopPoint);
            }
        });
    }

    /**
     * The erasure flag is passed to native code along with the mask handle and the left-top point.
     */
    public void drawFramebufferWithMaskAtPoint(ZYFramebuffer fb, ZYFramebuffer mask, PointF point, boolean erasure) {
        final ZYFramebuffer fbfrom = fb;
        final ZYFramebuffer fbmask = mask;
        final PointF p = point;
        final boolean eFlag = erasure;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] leftTopPoint = {p.x, p.y};
                nativeFramebufferDrawFramebufferWithMaskAtPoint(_framebuffer, fbfrom.getNativeFramebuffer(), fbmask.getNativeFramebuffer(), leftTopPoint, eFlag);
            }
        });
    }

    /**
     * The matrix comes first here, matching the native signature, unlike the other in-center
     * draws.
     */
    public void drawFramebufferInCenterWithMask(float matrix, ZYFramebuffer fb, ZYFramebuffer mask, PointF center, boolean erasure) {
        final ZYFramebuffer fbfrom = fb;
        final ZYFramebuffer fbmask = mask;
        final float cmatrix = matrix;
        final PointF c = center;
        final boolean eFlag = erasure;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] centerPoint = {c.x, c.y};
                nativeFramebufferDrawFramebufferInCenterWithMask(_framebuffer, cmatrix, fbfrom.getNativeFramebuffer(), fbmask.getNativeFramebuffer(), centerPoint, eFlag);
            }
        });
    }

    /**
     * The crop result goes through tmpFramebuffer because a runnable cannot return a value. The
     * handle is then wrapped by the constructor that adopts existing handles. The rectangle is
     * converted to x, y, width, height as in drawFramebufferInCenter.
     */
    public ZYFramebuffer cropAtRect(RectF rect) {
        final RectF r = rect;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] tmpRect = {r.left, r.top, r.right - r.left, r.bottom - r.top};
                tmpFramebuffer = nativeFramebufferCropAtRect(_framebuffer, tmpRect);
            }
        });
        long framebuffer = tmpFramebuffer;
        tmpFramebuffer = 0;
        return new ZYFramebuffer(framebuffer);
    }

    /**
     * The rectangle is converted to x, y, width, height. The bitmap travels out through tmpBitmap,
     * which is cleared before return.
     */
    public Bitmap readBitmap(RectF rect) {
        final RectF r = rect;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                float [] tmpRect = {r.left, r.top, r.right - r.left, r.bottom - r.top};
                tmpBitmap = nativeFramebufferReadBitmap(_framebuffer, tmpRect);
            }
        });
        Bitmap ret = tmpBitmap;
        tmpBitmap = null;
        return ret;
    }

    /**
     * Reads the whole framebuffer through ZYNativeLib instead of this class's native methods.
     */
    public Bitmap getBitmap() {
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                tmpBitmap = ZYNativeLib.ZYFramebufferReadBitmap(_framebuffer);
            }
        });
        Bitmap ret = tmpBitmap;
        tmpBitmap = null;
        return ret;
    }

    /**
     * The matrix array is passed through unchanged as the 3x3 transform for drawing fb into this
     * framebuffer.
     */
    public void drawFramebufferWithMatrix3(ZYFramebuffer fb, float [] matrix) {
        final ZYFramebuffer fbfrom = fb;
        final float [] cmatrix3 = matrix;
        ZYUtils.waitGLEvent(new Runnable() {
            @Override
            public void run() {
                nativeFramebufferDrawFramebufferWithMatrix3(_framebuffer, fbfrom.getNativeFramebuffer(), cmatrix3);
            }
        });
    }
}
