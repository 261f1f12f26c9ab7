/*
 * Holds per-axis integer ranges for motor strength on pitch, roll and yaw.
 */
package com.dorratec.protocol.core.entities;

import android.util.Range;

/**
 * 强度限制
 */
public class StrengthLimit {

    /** 仰角运动强度 */
    public Range<Integer> pitch;
    /** 横滚运动强度 */
    public Range<Integer> roll;
    /** 航向运动强度 */
    public Range<Integer> yaw;

    public StrengthLimit(Range<Integer> pitch, Range<Integer> roll, Range<Integer> yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    /**
     * Like the int constructor that Functions2 uses for its default, this leaves all three ranges
     * null, so toString prints null for each axis.
     */
    public StrengthLimit() {
    }

    /** 字段保持未设置 */
    public StrengthLimit(int ignored) {
    }

    @Override
    public String toString() {
        return "{" +
                "pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                '}';
    }

}
