/*
 * Works out a render view's measured size, using a stored explicit size or falling back to the
 * measure spec. doMeasure must run before getMeasuredWidth and getMeasuredHeight are read, since
 * both stay 0 until then.
 */
package com.dorratec.vt.videotransmissioninterface.media;

import android.view.View;

import java.lang.ref.WeakReference;

public class MeasureHelper {
    /**
     * A weak reference does not keep the view alive, so getView returns null once the view has
     * been collected.
     */
    private WeakReference<View> mWeakView;

    private int mVideoSarNum;
    private int mVideoSarDen;

    private int mVideoRotationDegree;


    private int mCurrentAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;

    public MeasureHelper(View view) {
        mWeakView = new WeakReference<View>(view);
    }

    public View getView() {
        if (mWeakView == null) {
            return null;
        }
        return mWeakView.get();
    }

    private int mRenderViewWidth;
    private int mRenderViewHeight;

    public void setRenderViewSize(int width, int height) {
        mRenderViewWidth = width;
        mRenderViewHeight = height;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mVideoSarNum = videoSarNum;
        mVideoSarDen = videoSarDen;
    }

    public void setVideoRotation(int rotation) {
        mVideoRotationDegree = rotation;
    }

    private int mMeasuredWidth;
    private int mMeasuredHeight;

    public void doMeasure(int measureSpecWidth, int measureSpecHeight) {

        int width;
        int height;

        // fall back to the measure spec until a render view size has been set
        if (mRenderViewHeight <= 0 || mRenderViewWidth <= 0) {
            // View.getDefaultSize returns the spec size for EXACTLY or AT_MOST and the given size
            // for UNSPECIFIED. For example, size 0 with EXACTLY 1080 gives 1080.
            width = View.getDefaultSize(mRenderViewWidth, measureSpecWidth);
            height = View.getDefaultSize(mRenderViewHeight, measureSpecHeight);
        } else {
            // When both sides are positive, for example 640 by 360, they are used as they are and
            // the spec is ignored.
            width = mRenderViewWidth;
            height = mRenderViewHeight;

        }

        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }

    public void setAspectRatio(int aspectRatio) {
        mCurrentAspectRatio = aspectRatio;
    }
}
