// Stand-in for the gpunodes GPU filter library, whose native part is absent, written from its callers.
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Stand-in for the gpunodes library's 3D (sphere map) sticker: a plain sticker that keeps its map
 * settings; drawing the map and the 3D transform by touch are native rendering work that is not
 * available, so they leave the sticker as it is.
 */
public class ZY3DSticker extends ZYSticker {

    public ZY3DSticker(RectF rect) {
        super(rect);
    }

    private Bitmap map;
    private float mapSize;
    private boolean halfMap;

    public void setMap(Bitmap map, int type) {
        this.map = map;
    }

    public void setMapSize(float size) {
        this.mapSize = size;
    }

    public void setHalfMap(boolean half) {
        this.halfMap = half;
    }

    public void startTransform3DAtPoint(float x, float y) {
    }

    public void transform3DAtPoint(float x, float y, float depth) {
    }
}
