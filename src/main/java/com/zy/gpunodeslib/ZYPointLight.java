/*
 * A point light whose native node is created in createLightNode. That method also reads the node's
 * starting position into the position field. Each setter then updates the Java field, calls the
 * native setter and requests a sticker update, in that order.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

public class ZYPointLight extends ZYLight
{
    /**
     * Stays null until createLightNode fills it; the setPosition methods write into this object,
     * so that method must run first.
     */
    public Point3F position = null;
    /**
     * Only setReduce changes this value; it is not read back from the native node.
     */
    public float reduce = 0F;


    public ZYPointLight(RectF frame){
        super(frame);
    }

    @Override
    public long createLightNode(RectF frame)
    {
        long nodePtr = ZYNativeLib.createPointLight();
        // Three floats that receive the native x, y and z.
        float[] vec3 = new float[3];
        ZYNativeLib.pointLightGetPosition(nodePtr, vec3);
        position = new Point3F(vec3[0], vec3[1], vec3[2]);
        return nodePtr;
    }

    public void setPosition(float x, float y, float z)
    {
        position.x = x;
        position.y = y;
        position.z = z;

        ZYNativeLib.pointLightSetPosition(getNode(), x, y, z);
        ZYUIUtils.updateSticker(this);
    }

    public void setPosition(Point3F pos)
    {
        position.x = pos.x;
        position.y = pos.y;
        position.z = pos.z;

        ZYNativeLib.pointLightSetPosition(getNode(), pos.x, pos.y, pos.z);
        ZYUIUtils.updateSticker(this);
    }

    public void setReduce(float weight)
    {
        reduce = weight;
        ZYNativeLib.pointLightSetReduce(getNode(), weight);
        ZYUIUtils.updateSticker(this);
    }
}
