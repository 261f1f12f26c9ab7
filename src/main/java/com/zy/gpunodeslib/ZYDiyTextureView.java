/*
 * TextureView that draws GPU framebuffers and textures onto its own surface. An internal
 * SurfaceTextureListener wraps each new SurfaceTexture in a Surface and a ZYRecordSurface, tracks
 * the surface size and forwards every callback to the listener an app sets.
 * setSurfaceTextureListener is overridden to store that listener, so the internal one stays
 * installed. The display and clear methods do their checks and sizing on the calling thread, then
 * post the drawing to ZYUtils, re-checking the record surface inside the runnable because it can
 * be released in between. An optional aspect ratio constrains onMeasure.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class ZYDiyTextureView extends TextureView {
    /**
     * Outer listener; when null, callbacks are handled only internally.
     */
    private TextureView.SurfaceTextureListener mTopSurfaceTextureListener = null;

    private Surface mSurface = null;
    /**
     * Recreated on each onSurfaceTextureAvailable and released with mSurface; while null, display
     * and clear calls do nothing.
     */
    private ZYRecordSurface mRecordSurface = null;
    /**
     * Last size from the surface callbacks; 0 means not yet known, and the display methods then
     * fall back to getWidth() and getHeight().
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * A 0 in either field disables the aspect ratio in onMeasure.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    /**
     * Cleared when the surface is destroyed and set again only through setDisplay; while false,
     * display calls release their framebuffer instead of drawing.
     */
    private boolean mCanDisplay = true;

    public ZYDiyTextureView(Context context) {
        super(context);
        init();
    }

    public ZYDiyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZYDiyTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZYDiyTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Non-opaque so transparent pixels show what lies behind the view.
        setOpaque(false);
        // Runs for every instance, whichever constructor is used.
        ZYUtils.CreateGPUEnviroment();
        // Calls the superclass directly because this class's override only stores the outer
        // listener.
        super.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Old wrappers from an earlier texture are released first so they are not kept
                // alongside the new ones.
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                if (mRecordSurface != null) {
                    mRecordSurface.release();
                    mRecordSurface = null;
                }
                mSurface = new Surface(surfaceTexture);
                mWidth = width;
                mHeight = height;
                // If this returns null, mRecordSurface stays null and later display calls do
                // nothing.
                mRecordSurface = ZYRecordSurface.recordSurfaceWithRenderAndSurface(null, mSurface);
                if (mRecordSurface != null) {
                    mRecordSurface.setOutputSize(width, height);
                }
                if (mTopSurfaceTextureListener != null) {
                    mTopSurfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                if (mRecordSurface != null) {
                    mRecordSurface.release();
                    mRecordSurface = null;
                }
                // Stays false until setDisplay(true); onSurfaceTextureAvailable does not reset it.
                mCanDisplay = false;
                if (mTopSurfaceTextureListener != null) {
                    boolean ret = mTopSurfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture);
                    return ret;
                }
                // Under the TextureView contract, true tells the view to release the
                // SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                mWidth = width;
                mHeight = height;
                if (mTopSurfaceTextureListener != null) {
                    mTopSurfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                if (mTopSurfaceTextureListener != null) {
                    mTopSurfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
                }
            }
        });
    }

    /**
     * Also releases the Surface and record surface when the view is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        release();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Fits the ratio inside the measured box with integer math: 1080x1920 at 3:4 gives
            // 1920*3/4 = 1440 > 1080, so the result is 1080 x 1080*4/3 = 1440.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    /**
     * Releases both wrappers and nulls them, so a second call does nothing.
     */
    public void release() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mRecordSurface != null) {
            mRecordSurface.release();
            mRecordSurface = null;
        }
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        // An equal ratio in float terms, such as 32:18 after 16:9, also returns without clearing
        // or relayout.
        if (width == mRatioWidth && height == mRatioHeight) {
            return;
        }
        if (height > 0 && mRatioHeight > 0 && (float)width / height == (float)mRatioWidth / mRatioHeight) {
            return;
        }
        // Clears with color 0 through waitGLEvent before the new ratio is stored; width or height
        // 0 is accepted and turns the ratio off.
        if (mRecordSurface != null) {
            ZYUtils.waitGLEvent(new Runnable() {
                @Override
                public void run() {
                    nativeDiyTextureViewClearColor(mRecordSurface, 0, System.nanoTime());
                }
            });
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    /**
     * The only way to turn drawing back on after the surface was destroyed.
     */
    public void setDisplay(boolean canDisplay) {
        mCanDisplay = canDisplay;
    }

    /**
     * The internal listener from init stays registered and forwards each callback to this one.
     */
    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        mTopSurfaceTextureListener = listener;
    }

    /**
     * Queued, not waited; the record surface is checked again when the task runs because a destroy
     * callback may have released it.
     */
    public void clearWithColor(final int color) {
        if (mRecordSurface != null) {
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRecordSurface != null) {
                        nativeDiyTextureViewClearColor(mRecordSurface, color, System.nanoTime());
                    }
                }
            });
        }
    }

    /**
     * Takes ownership: framebuffer is released after drawing, or at once when display is off. If
     * the record surface, framebuffer or ZYUtils.gpuCore is missing, it returns without releasing.
     */
    public void displayFramebuffer(final ZYFramebuffer framebuffer) {
        if (mRecordSurface != null && framebuffer != null && ZYUtils.gpuCore != null) {
            if (!mCanDisplay) {
                framebuffer.release();
                return;
            }
            // Taken on the caller thread at submission and turned from nanoseconds into seconds,
            // e.g. 2,500,000,000 ns becomes 2.5.
            final long time = System.nanoTime();
            // Size can still be 0 if drawing starts before any size callback; the view's laid-out
            // size is used then.
            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            // Set on the caller thread before the draw is queued.
            mRecordSurface.setOutputSize(mWidth,  mHeight);
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRecordSurface != null) {
                        nativeDiyTextureViewDisplayFramebuffer(mRecordSurface, framebuffer.getNativeFramebuffer(), time / 1000000000.0f);
                    }
                    framebuffer.release();
                }
            });
        }
    }

    /**
     * toRelease decides whether this call releases framebuffer, both when display is off and after
     * drawing; otherwise the caller keeps it.
     */
    public void displayFramebuffer(final ZYFramebuffer framebuffer, final boolean toRelease) {
        if (mRecordSurface != null && framebuffer != null && ZYUtils.gpuCore != null) {
            if (!mCanDisplay) {
                if (toRelease) {
                    framebuffer.release();
                }
                return;
            }
            final long time = System.nanoTime();
            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            mRecordSurface.setOutputSize(mWidth,  mHeight);
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRecordSurface != null) {
                        nativeDiyTextureViewDisplayFramebuffer(mRecordSurface, framebuffer.getNativeFramebuffer(), time / 1000000000.0f);
                    }
                    if (toRelease) {
                        framebuffer.release();
                    }
                }
            });
        }
    }

    /**
     * contentMode and backgroundColor go to the native call as given. Unlike the other overloads,
     * this one also releases a framebuffer with toRelease set when it cannot display at all.
     */
    public void displayFramebuffer(final ZYFramebuffer framebuffer, final boolean toRelease, final int contentMode, final int backgroundColor) {
        if (mRecordSurface != null && framebuffer != null && ZYUtils.gpuCore != null) {
            if (!mCanDisplay) {
                if (toRelease) {
                    framebuffer.release();
                }
                return;
            }
            final long time = System.nanoTime();
            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            mRecordSurface.setOutputSize(mWidth, mHeight);
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRecordSurface != null) {
                        nativeDiyTextureViewDisplayFramebufferWithContentMode(mRecordSurface, framebuffer.getNativeFramebuffer(), contentMode, backgroundColor, time / 1000000000.0f);
                    }
                    if (toRelease) {
                        framebuffer.release();
                    }
                }
            });
        } else if (framebuffer != null && toRelease) {
            framebuffer.release();
        }
    }

    /**
     * Wraps a raw texture id in a ZYFramebuffer, passing toRelease to its constructor, and
     * releases that wrapper after drawing or when display is off; texture 0 is ignored.
     */
    public void displayTexture(final int texture, final int width, final int height, final boolean toRelease) {
        if (mRecordSurface != null && texture != 0 && ZYUtils.gpuCore != null) {
            final ZYFramebuffer framebuffer = new ZYFramebuffer(texture, width, height, false, toRelease);
            if (!mCanDisplay) {
                framebuffer.release();
                return;
            }
            final long time = System.nanoTime();
            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            mRecordSurface.setOutputSize(mWidth, mHeight);
            ZYUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRecordSurface != null) {
                        nativeDiyTextureViewDisplayFramebuffer(mRecordSurface, framebuffer.getNativeFramebuffer(), time / 1000000000.0f);
                    }
                    framebuffer.release();
                }
            });
        }
    }


    /**
     * framebuffer is the handle from getNativeFramebuffer and time is the float value supplied by
     * the callers above.
     */
    private static native void nativeDiyTextureViewDisplayFramebuffer(ZYRecordSurface recordSurface, long framebuffer, float time);

    private static native void nativeDiyTextureViewDisplayFramebufferWithContentMode(ZYRecordSurface recordSurface, long framebuffer, int contentMode, int backgroundColor, float time);

    private static native void nativeDiyTextureViewClearColor(ZYRecordSurface recordSurface, int backgroundColor, float time);
}
