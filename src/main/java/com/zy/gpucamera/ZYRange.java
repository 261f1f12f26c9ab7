package com.zy.gpucamera;

/**
 * 值范围
 */
public class ZYRange {
    /**
     * 最小值
     */
    public float minValue = 0;
    /**
     * 最大值
     */
    public float maxValue = 0;

    /**
     * 构造函数
     */
    public ZYRange() {
    }

    /**
     * 构造函数
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public ZYRange(float minValue, float maxValue) {
        // No ordering is enforced, so minValue may exceed maxValue. The no-arg constructor leaves
        // both at 0.
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
