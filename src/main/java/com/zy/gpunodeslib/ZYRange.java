/*
 * Holds a float minimum and maximum, both 0 by default; nothing checks their order.
 */
package com.zy.gpunodeslib;

public class ZYRange
{
    public float minValue;
    public float maxValue;

    public ZYRange()
    {
        minValue = 0.0f;
        maxValue = 0.0f;
    }

    public ZYRange(float min, float max)
    {

        minValue = min;
        maxValue = max;
    }
}
