/*
 * Holds angle limits as one integer range per axis for pitch, roll and yaw.
 */
package com.dorratec.protocol.core.entities;

import android.util.Range;

/**
 * 角度限制
 */
public class MoveLimit {

    /**
     * These are the defaults kept by the no-argument constructor; android.util.Range rejects a
     * null bound, or a lower bound above the upper one, when it is built.
     */
    public Range<Integer> pitch = new Range<>(-90, 90);
    public Range<Integer> roll = new Range<>(-45, 45);
    public Range<Integer> yaw = new Range<>(-180, 180);

    public MoveLimit(Range<Integer> pitch, Range<Integer> roll, Range<Integer> yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public MoveLimit() {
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
