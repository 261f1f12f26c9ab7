/*
 * Connects a TextureView or a SurfaceView to a ZYProjection and acts as that projection's display.
 * The view's surface callbacks record the render size, attach this object to the projection as its
 * display or detach it, and release the cached Surface. They then pass each event on to an
 * optional outer listener. Focus changes resume or pause the projection. setProjection and
 * setTextureView/setSurfaceView can be called in either order, because whichever runs second
 * attaches the display once a valid Surface exists. The callbacks and setters share mSurface and
 * renderWidth/renderHeight.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

// OpenGL Surface/GLView的驱动数据和事件处理类
public class ZYGLViewImp implements ZYGPUDisplay {
    private static final String TAG = "ZYGLViewImp";

    private TextureView mTextureView = null;
    private SurfaceView mSurfaceView = null;
    /**
     * Cached output Surface. For a TextureView it is a new Surface built in getSurface around the
     * SurfaceTexture; for a SurfaceView it is the holder's own Surface. Both destroy callbacks
     * release it and set it to null, so the next getSurface builds or fetches a fresh one.
     */
    private Surface mSurface = null;
    private ZYProjection mProjection = null;

    /**
     * These three are the listeners this class installs on the view; the two "Top" fields are
     * optional listeners from the caller, and the internal ones forward events to them.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener = null;
    private View.OnFocusChangeListener mOnFocusChangeListener = null;
    private SurfaceHolder.Callback mSurfaceViewCallback = null;
    private TextureView.SurfaceTextureListener mTopSurfaceTextureListener = null;
    private View.OnFocusChangeListener mTopOnFocusChangeListener = null;

    /**
     * A size of 0 means unknown, and getRenderSize then falls back to the view's layout size.
     */
    private int renderWidth = 0;
    private int renderHeight = 0;


    public ZYGLViewImp() {
        // The listeners are built once, so the same instances can be installed on one view and
        // removed again when the view is swapped; removeCallback needs the instance that was
        // added.
        init();
    }

    private void init() {
        mOnFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus resumes the projection and losing it pauses it; the outer focus
                // listener runs after the projection has been handled.
                if (hasFocus) {
                    if (null != mProjection) {
                        mProjection.onResume();
                    }
                } else {
                    if (null != mProjection) {
                        mProjection.onPause();
                    }
                }

                if (null != mTopOnFocusChangeListener) {
                    mTopOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        };

        mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                ResourcesUtils.pprintln(TAG, "----SurfaceTexture available width=" + width + " height=" + height);
                // The size is stored before the projection is touched, so getRenderSize already
                // returns the new size when the projection receives this display.
                renderWidth = width;
                renderHeight = height;
                if (null != mProjection) {
                    mProjection.setDisplay(ZYGLViewImp.this);
                    // A projection that follows the view size adopts the new size. Otherwise the
                    // size is filled in only when the projection reports no display and has a zero
                    // render width or height.
                    if (mProjection.renderSizeShouldChanged()) {
                        mProjection.setRenderSize(width, height);
                    }
                    else if (mProjection.getDisplay() == null && (
                            mProjection.getRenderSize().getWidth() == 0
                            || mProjection.getRenderSize().getHeight() == 0
                            )) {
                        mProjection.setRenderSize(width, height);
                    }
                }

                if (null != mTopSurfaceTextureListener) {
                    mTopSurfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                ResourcesUtils.pprintln(TAG, "----SurfaceTexture destroyed");
                // The projection is detached before the Surface wrapper is released, so it stops
                // using a Surface that is about to become invalid.
                if (null != mProjection) {
                    mProjection.setDisplay(null);
                }
                if (null != mSurface) {
                    mSurface.release();
                    mSurface = null;
                }
                if (null != mTopSurfaceTextureListener) {
                    return mTopSurfaceTextureListener.onSurfaceTextureDestroyed(surface);
                }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                ResourcesUtils.pprintln(TAG, "----SurfaceTexture size changed");
                if (null != mProjection) {
                    // The new size is applied and forwarded only when the projection follows the
                    // view size. With no projection, or a fixed render size, renderWidth stays as
                    // it was and the outer listener hears nothing.
                    if (mProjection.renderSizeShouldChanged()) {
                        renderWidth = width;
                        renderHeight = height;
                        mProjection.setRenderSize(width, height);
                        if (null != mTopSurfaceTextureListener) {
                            mTopSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
                        }
                    }
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                ResourcesUtils.pprintln(TAG, "----SurfaceTexture updated");
                if (null != mTopSurfaceTextureListener) {
                    mTopSurfaceTextureListener.onSurfaceTextureUpdated(surface);
                }
            }
        };

        // Mirrors the TextureView path for a SurfaceView. It reports to the outer listener through
        // SurfaceTextureListener methods with a null SurfaceTexture, so that listener must accept
        // null.
        mSurfaceViewCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (null != mProjection) {
                    if (mProjection.renderSizeShouldChanged()) {
                        renderWidth = width;
                        renderHeight = height;
                        mProjection.setRenderSize(width, height);
                        if (null != mTopSurfaceTextureListener) {
                            mTopSurfaceTextureListener.onSurfaceTextureSizeChanged(null, width, height);
                        }
                    }
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The size comes from the surface frame: for example, a frame of (0,0,1080,1920)
                // gives 1080x1920. The view's width and height are the fallback.
                Rect rect = holder.getSurfaceFrame();
                if (null != rect){
                    renderWidth = rect.right - rect.left;
                    renderHeight = rect.bottom - rect.top;
                }
                else {
                    renderWidth = mSurfaceView.getWidth();
                    renderHeight = mSurfaceView.getHeight();
                }

                mSurface = holder.getSurface();

                if (null != mProjection) {
                    mProjection.setDisplay(ZYGLViewImp.this);
                    if (mProjection.renderSizeShouldChanged()) {
                        mProjection.setRenderSize(renderWidth, renderHeight);
                    }
                    else if (mProjection.getDisplay() == null && (
                            mProjection.getRenderSize().getWidth() == 0
                            || mProjection.getRenderSize().getHeight() == 0
                            )) {
                        mProjection.setRenderSize(renderWidth, renderHeight);
                    }
                }

                if (null != mTopSurfaceTextureListener) {
                    mTopSurfaceTextureListener.onSurfaceTextureAvailable(null, renderWidth, renderHeight);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (null != mProjection) {
                    mProjection.setDisplay(null);
                }
                if (null != mSurface) {
                    mSurface.release();
                    mSurface = null;
                }
                if (null != mTopSurfaceTextureListener) {
                    // The outer listener's return value is ignored here, unlike in the TextureView
                    // path.
                    mTopSurfaceTextureListener.onSurfaceTextureDestroyed(null);
                }
            }
        };
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        // Stores the outer listener only; the view keeps the internal listener, which forwards to
        // this one.
        mTopSurfaceTextureListener = listener;
    }

    public TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        // Returns the internal listener, not the one given to setSurfaceTextureListener.
        return mSurfaceTextureListener;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return mOnFocusChangeListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        mTopOnFocusChangeListener = focusChangeListener;
    }

    @Override
    public void invalidateView() {

    }

    @Override
    public void onDestroy() {
        ResourcesUtils.pprintln(TAG, "-----onDestroy");
        // The projection is detached and forgotten only when it still shows this display, so a
        // projection that has moved to another display keeps that display.
        if (null != mProjection && mProjection.getDisplay() == this) {
            mProjection.setDisplay(null);
            mProjection = null;
        }
        mTextureView = null;
        mSurfaceView = null;
    }

    @Override
    public void setProjection(ZYProjection projection) {
        // A destroyed projection is rejected and the current one is kept; passing null detaches
        // and clears the current projection.
        if (null != projection && projection.isDestroyed()) {
            ResourcesUtils.pprintln(TAG, "set projection failed! projection has destroyed.");
            return;
        }
        if (null != mProjection && null == projection) {
            mProjection.setDisplay(null);
            mProjection = null;
            return;
        }

        // The old projection is detached only when it still points at this display.
        if (null != mProjection && mProjection != projection && mProjection.getDisplay() == this) {
            mProjection.setDisplay(null);
        }
        mProjection = projection;

        if (null != projection) {
            ResourcesUtils.pprintln(TAG, "set projection.");
            // getSurface may create and cache the Surface as a side effect. Without a valid
            // Surface the projection stays unattached until a surface-available callback calls
            // setDisplay.
            Surface surface = (Surface)getSurface();
            if (null != surface && surface.isValid()) {
                ResourcesUtils.pprintln(TAG, "----surface available");
                if (projection.getDisplay() != this) {
                    projection.setDisplay(this);
                }
            }
            else {
                ResourcesUtils.pprintln(TAG, "----surface not available");
            }
        }
        else {
            ResourcesUtils.pprintln(TAG, "set null projection.");
        }
    }

    public void setTextureView(TextureView textureView) {
        // The cached Surface belongs to the previous view, so it is dropped and getSurface builds
        // one for the new view.
        mSurface = null;
        // Listeners are removed from the old view when it is replaced or cleared.
        if (null != mTextureView && textureView != mTextureView) {
            mTextureView.setSurfaceTextureListener(null);
            mTextureView.setOnFocusChangeListener(null);
        }
        mTextureView = textureView;

        if (null != mTextureView) {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
            mTextureView.setOnFocusChangeListener(mOnFocusChangeListener);
            // This covers a view whose surface already exists when it is attached, where the
            // projection can take this display right away.
            Surface suf = (Surface)getSurface();
            if (null != mProjection) {
                if (null != suf && suf.isValid()) {
                    mProjection.setDisplay(ZYGLViewImp.this);
                }
            }
        }
    }



    public void setSurfaceView(SurfaceView surfaceView) {
        // Same flow as setTextureView, except that the holder callback is added and removed
        // instead of a SurfaceTexture listener.
        mSurface = null;
        if (null != mSurfaceView && surfaceView != mSurfaceView) {
            mSurfaceView.getHolder().removeCallback(mSurfaceViewCallback);
            mSurfaceView.setOnFocusChangeListener(null);
        }
        mSurfaceView = surfaceView;

        if (null != mSurfaceView) {
            mSurfaceView.getHolder().addCallback(mSurfaceViewCallback);
            mSurfaceView.setOnFocusChangeListener(mOnFocusChangeListener);
            Surface suf = (Surface)getSurface();
            if (null != mProjection) {
                if (null != suf && suf.isValid()) {
                    mProjection.setDisplay(ZYGLViewImp.this);
                }
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public boolean isAvailable() {
        // A TextureView takes precedence; when one is set, the SurfaceView is never checked.
        if (null != mTextureView) {
            return mTextureView.isAvailable();
        }
        if (null != mSurfaceView) {
            Surface suf = mSurfaceView.getHolder().getSurface();
            if (null != suf && suf.isValid()){
                return true;
            }
        }
        return false;
    }

    public boolean isTextureViewAvailable() {
        if (null != mTextureView) {
            return mTextureView.isAvailable();
        }
        return false;
    }

    public boolean isSurfaceViewAvailable() {
        if (null != mSurfaceView) {
            Surface suf = mSurfaceView.getHolder().getSurface();
            if (null != suf && suf.isValid()){
                return true;
            }
        }
        return false;
    }

    @Override
    public Size getHolderSize() {
        return getSurfaceSize();
    }

    @Override
    public Size getSurfaceSize() {
        // Returns the view's layout size, or 0x0 when no view is set.
        int width = 0;
        int height = 0;
        if (null != mTextureView) {
            width = mTextureView.getWidth();
            height = mTextureView.getHeight();
        }
        else if (null != mSurfaceView) {
            width = mSurfaceView.getWidth();
            height = mSurfaceView.getHeight();
        }
        return new Size(width, height);
    }

    @Override
    public Size getRenderSize() {
        // Both dimensions must be positive: for example, 0x720 falls back to the view size.
        if (renderWidth > 0 && renderHeight > 0) {
            return new Size(renderWidth, renderHeight);
        }
        return getSurfaceSize();
    }

    @Override
    public Object getSurface() {
        // The Surface is created lazily and cached, with the TextureView checked first. For a
        // TextureView whose SurfaceTexture does not exist yet, the result is null.
        if (null == mSurface && null != mTextureView) {
            SurfaceTexture st = mTextureView.getSurfaceTexture();
            if (null != st) {
                mSurface = new Surface(st);
            }
            else {
                ResourcesUtils.pprintln(TAG, "---ERROR: get surface failed.");
            }
        }
        else if (null == mSurface && null != mSurfaceView) {
            SurfaceHolder holder = mSurfaceView.getHolder();
            if (null != holder) {
                mSurface = holder.getSurface();
            }
        }
        else if (null == mTextureView) {
            ResourcesUtils.pprintln(TAG, "---ERROR: mTextureView = null");
        }

        return mSurface;
    }

    @Override
    public void setRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void lockTouch() {

    }

    @Override
    public void unlockTouch() {

    }

    @Override
    public void setNeedDisplay() {
        // Only asks the projection to render; with no projection the call does nothing.
        if (null != mProjection) {
            mProjection.requestRender();
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }
}
