/*
 * A TextureView that serves as a ZYGPUDisplay for a ZYProjection. It links the SurfaceTexture
 * lifecycle to that projection. It creates a Surface lazily from the SurfaceTexture, attaches
 * itself as the projection's display once that Surface is valid, pushes size changes into the
 * projection's render size, and detaches when the texture or view is destroyed. The public
 * setSurfaceTextureListener only stores an outer listener, which the internal listener installed
 * in init calls after its own work. Focus changes and onPause/onResume map onto the projection's
 * pause and resume. An optional aspect ratio constrains onMeasure.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public class ZYGLTextureView extends TextureView implements ZYGPUDisplay {
    private Surface mSurface = null;
    private ZYProjection mProjection = null;
    /**
     * The outer listener. It is notified by the internal listener rather than replacing it.
     */
    private TextureView.SurfaceTextureListener mTopSurfaceTextureListener = null;
    /**
     * Zero in either field means no aspect ratio is applied in onMeasure.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    /**
     * Zero until the SurfaceTexture is available or setRenderSize is called. getRenderSize falls
     * back to the view size until both are positive.
     */
    private int renderWidth = 0;
    private int renderHeight = 0;
    /**
     * Recorded in onLayout and only logged.
     */
    private int layoutWidth = 0;
    private int layoutHeight = 0;

    @Override
    public Size getHolderSize() {
        return getSurfaceSize();
    }

    @Override
    public Size getSurfaceSize() {
        int w = getWidth();
        int h = getHeight();
        return new Size(w, h);
    }

    @Override
    public Size getRenderSize() {
        if (renderWidth > 0 && renderHeight > 0) {
            return new Size(renderWidth, renderHeight);
        }
        return getSurfaceSize();
    }

    @Override
    public void invalidateView() {

    }

    @Override
    public void lockTouch() {

    }

    @Override
    public void unlockTouch() {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    /**
     * The Surface is made once from the current SurfaceTexture and cached. It stays null while no
     * texture exists, and onSurfaceTextureDestroyed clears it so the next call builds a new one.
     */
    @Override
    public Object getSurface() {
        if (mSurface == null) {
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) {
                mSurface = new Surface(texture);
            } else {
                ResourcesUtils.pprintln("ZYGLTextureView", "---ERROR: get surface failed. texture = null");
            }
        }
        return mSurface;
    }

    /**
     * Detaches only when the projection still points at this view, so a display that another view
     * has since taken over is left alone.
     */
    @Override
    public void onDestroy() {
        ResourcesUtils.pprintln("ZYGLTextureView", "-----onDestroy");
        if (mProjection != null && mProjection.getDisplay() == this) {
            mProjection.setDisplay(null);
            mProjection = null;
        }
    }

    public ZYGLTextureView(Context context) {
        super(context);
        init();
    }

    public ZYGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZYGLTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZYGLTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Gaining focus resumes the projection and losing it pauses it.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mProjection != null) {
                        mProjection.onResume();
                    }
                } else {
                    if (mProjection != null) {
                        mProjection.onPause();
                    }
                }
            }
        });
        // Calls super directly because this class's setSurfaceTextureListener override only stores
        // the outer listener.
        super.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                ResourcesUtils.pprintln("ZYGLTextureView", "----SurfaceTexture available width=" + width + " height=" + height);
                // Records the texture size before touching the projection so getRenderSize reports
                // it at once.
                renderWidth = width;
                renderHeight = height;
                if (mProjection != null)
                {
                    if (mProjection.getDisplay() != ZYGLTextureView.this) {
                        mProjection.setDisplay(ZYGLTextureView.this);
                    }
                    // The render size is pushed when the projection asks for it. Otherwise it is
                    // pushed only when the projection has no display and a zero width or height.
                    if (mProjection.renderSizeShouldChanged()) {
                        mProjection.setRenderSize(width, height);
                    } else if (mProjection.getDisplay() == null &&
                               (mProjection.getRenderSize().getWidth() == 0 || mProjection.getRenderSize().getHeight() == 0)) {
                        mProjection.setRenderSize(width, height);
                    }
                }
                if (mTopSurfaceTextureListener != null) {
                    mTopSurfaceTextureListener.onSurfaceTextureAvailable(texture, width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                ResourcesUtils.pprintln("ZYGLTextureView", "----SurfaceTexture size changed");
                // Without a projection that wants size changes, neither the render size nor the
                // outer listener is updated.
                if (mProjection != null && mProjection.renderSizeShouldChanged()) {
                    renderWidth = width;
                    renderHeight = height;
                    mProjection.setRenderSize(width, height);
                    if (mTopSurfaceTextureListener != null) {
                        mTopSurfaceTextureListener.onSurfaceTextureSizeChanged(texture, width, height);
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                ResourcesUtils.pprintln("ZYGLTextureView", "----SurfaceTexture destroyed");
                // The display is detached before the Surface is released, so the projection drops
                // this view before its Surface goes away.
                if (mProjection != null) {
                    mProjection.setDisplay(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                if (mTopSurfaceTextureListener != null) {
                    return mTopSurfaceTextureListener.onSurfaceTextureDestroyed(texture);
                }
                // Per TextureView, returning true lets it release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                ResourcesUtils.pprintln("ZYGLTextureView", "----SurfaceTexture updated");
                if (mTopSurfaceTextureListener != null) {
                    mTopSurfaceTextureListener.onSurfaceTextureUpdated(texture);
                }
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // no aspect ratio set: take the measured size as is
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        }else {
            // Picks the smaller fit for the ratio. With ratio 4:3, 1080x1920 gives 1080 < 2560, so
            // 1080x810. With 2000x900, 1200 is not above 2000, so 1200x900.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutWidth = r - l;
        layoutHeight = b - t;
        ResourcesUtils.pprintln("ZYGLTextureView", "layoutWith=" + layoutWidth + " layoutHeight=" + layoutHeight);
    }

    @Override
    public void onPause() {
        if (mProjection != null) {
            mProjection.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mProjection != null) {
            mProjection.onResume();
        }
    }

    /**
     * Zero in either value turns the ratio off, and negatives throw. requestLayout makes onMeasure
     * run again with the new ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    public void setNeedDisplay() {
        if (mProjection != null) {
            mProjection.requestRender();
        }
    }

    @Override
    public void setProjection(ZYProjection projection) {
        if (projection != null && projection.isDestroyed()) {
            ResourcesUtils.pprintln("ZYGLTextureView", "set projection failed! projection has destroyed.");
            return;
        }
        if (mProjection != null && projection == null) {
            mProjection.setDisplay(null);
            mProjection = null;
            return;
        }
        if (mProjection != null && mProjection != projection && mProjection.getDisplay() == this) {
            mProjection.setDisplay(null);
        }
        mProjection = projection;
        if (projection != null) {
            ResourcesUtils.pprintln("ZYGLTextureView", "set projection.");
            getSurface();
            if (mSurface != null && mSurface.isValid()) {
                ResourcesUtils.pprintln("ZYGLTextureView", "----surface available");
                if (projection.getDisplay() != this) {
                    projection.setDisplay(this);
                }
            } else {
                ResourcesUtils.pprintln("ZYGLTextureView", "----surface not available");
            }
        } else {
            ResourcesUtils.pprintln("ZYGLTextureView", "set null projection.");
        }
    }

    @Override
    public void setRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        mTopSurfaceTextureListener = listener;
    }
}
