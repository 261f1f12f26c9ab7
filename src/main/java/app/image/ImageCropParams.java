/*
 * Holds the parameters of a crop as a mutable value object: the crop rectangle, the rectangle the
 * image is displayed in, a scale and a rotation.
 */
package app.image;

import android.graphics.RectF;

public class ImageCropParams {
    public RectF cropRect;
    public float rotation, scale;
    public RectF displayRect;

    /**
     * The arguments come as crop rectangle, display rectangle, scale, rotation, not in field
     * order. The RectF references are stored as passed, so later changes to those rectangles show
     * through.
     */
    public ImageCropParams(RectF cropRect, RectF displayRect, float scale, float rotation) {
        this.cropRect = cropRect;
        this.displayRect = displayRect;
        this.scale = scale;
        this.rotation = rotation;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getRotation() {
        return rotation;
    }

    public RectF getDisplayRect() {
        return displayRect;
    }

    public float getScale() {
        return scale;
    }
}
