/*
 * Directional light whose direction is mirrored in a Java Point3F and pushed to its native node on
 * each change.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

public class ZYDirectLight extends ZYLight{
    public Point3F direction = null;
    public ZYDirectLight(RectF rect) {
        super(rect);
    }
    /**
     * Creates the native node and seeds the direction mirror from the node's current value.
     */
    @Override
    public long createLightNode(RectF rect) {
        long node = ZYNativeLib.createDirectLight();
        float dir[] = new float[3];
        ZYNativeLib.directLightGetDirection(node, dir);
        direction = new Point3F(dir[0], dir[1], dir[2]);
        return node;
    }

    /**
     * Updates the mirror, then the native node, then has ZYUIUtils refresh this light; direction
     * must be non-null.
     */
    public void setDirection(float x, float y, float z) {
        direction.x = x;
        direction.y = y;
        direction.z = z;
        ZYNativeLib.directLightSetDirection(getNode(), x, y, z);
        ZYUIUtils.updateSticker(this);
    }

    public void setDirection(Point3F dir) {
        direction.x = dir.x;
        direction.y = dir.y;
        direction.z = dir.z;
        ZYNativeLib.directLightSetDirection(getNode(), dir.x, dir.y, dir.z);
        ZYUIUtils.updateSticker(this);
    }
}
