/*
 * Mutable crop settings: a rectangle spanning 0 to 1 on both axes by default, and scale SCALE_X1.
 */
package com.dorratec.videotransmission.param;

import android.graphics.RectF;

public class PictureCrop {

    public RectF crop = new RectF( 0, 0, 1, 1 );
    public PictureScale scale = PictureScale.SCALE_X1;

    public PictureScale getScale() {
        return scale;
    }

    public RectF getCrop() {
        return crop;
    }

    public void setScale( PictureScale scale ) {
        this.scale = scale;
    }

    public void setCrop( RectF crop ) {
        this.crop = crop;
    }

}
