/*
 * Holds the allowed bounds for follow-effect presets: one PresetLimitAxis per axis, with an
 * integer range for each PresetAxis setting.
 */
package com.dorratec.protocol.core.entities;

import android.util.Range;

public class PresetLimit {
    public PresetLimit.PresetLimitAxis pitch;
    public PresetLimit.PresetLimitAxis roll;
    public PresetLimit.PresetLimitAxis yaw;
    public PresetLimit(PresetLimit.PresetLimitAxis pitch, PresetLimit.PresetLimitAxis roll, PresetLimit.PresetLimitAxis yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    /**
     * Leaves pitch, roll and yaw null, as does the int constructor; only the three-argument
     * constructor sets them.
     */
    public PresetLimit() {
    }

    /** 字段保持未设置 */
    public PresetLimit(int ignored) {
    }

    @Override
    public String toString() {
        return "{" +
                "pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                '}';
    }

    /**
     * Each range mirrors the like-named PresetAxis field, so Functions2's default gives follow
     * 0..120, control 0..100, smooth 0..200 and dead 0..30 on every axis. dead is an Integer
     * range, while PresetAxis.dead is a float.
     */
    public static class PresetLimitAxis {
        /** 跟随力度 */
        public Range<Integer> follow;
        /** 控制力度 */
        public Range<Integer> control;
        /** 防抖度 */
        public Range<Integer> smooth;
        /** 角度死区 */
        public Range<Integer> dead;

        public PresetLimitAxis(Range<Integer> follow, Range<Integer> control, Range<Integer> smooth, Range<Integer> dead) {
            this.follow = follow;
            this.control = control;
            this.smooth = smooth;
            this.dead = dead;
        }

        public PresetLimitAxis() {
        }

        /** 字段保持未设置 */
        public PresetLimitAxis(int ignored) {
        }

        @Override
        public String toString() {
            return "Row{" +
                    "follow=" + follow +
                    ", control=" + control +
                    ", smooth=" + smooth +
                    ", dead=" + dead +
                    '}';
        }
    }
}
