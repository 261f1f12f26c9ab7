/*
 * Mutable holder of a RectF, initially spanning 0,0 to 1,1, and a PictureScale starting at
 * SCALE_X1; getRect returns the stored RectF object itself, so editing it changes this holder.
 */
package com.dorratec.videotransmission.param;

import android.graphics.RectF;

public class PictureScaleParams {
    private RectF mRect = new RectF(0, 0, 1, 1);
    private PictureScale mPictureScale = PictureScale.SCALE_X1;

    public RectF getRect() {
        return mRect;
    }

    public void setRect(RectF rect) {
        mRect = rect;
    }

    public PictureScale getPictureScale() {
        return mPictureScale;
    }

    public void setPictureScale(PictureScale pictureScale) {
        mPictureScale = pictureScale;
    }

}
