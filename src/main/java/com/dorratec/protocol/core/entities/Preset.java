/*
 * Groups one follow-effect preset as pitch, roll and yaw PresetAxis values, each with follow,
 * control, smooth and dead settings.
 */
package com.dorratec.protocol.core.entities;

public class Preset {
    public Preset.PresetAxis pitch;
    public Preset.PresetAxis roll;
    public Preset.PresetAxis yaw;

    public Preset(Preset.PresetAxis pitch, Preset.PresetAxis roll, Preset.PresetAxis yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    /**
     * Leaves all three axes null, as the int constructor does, so toString then prints
     * "{pitch=null, roll=null, yaw=null}".
     */
    public Preset() {
    }

    /** 字段保持未设置 */
    public Preset(int ignored) {
    }

    @Override
    public String toString() {
        return "{" +
                "pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                '}';
    }

    public static class PresetAxis {
        /** 跟随力度 */
        public int follow;
        /** 控制力度 */
        public int control;
        /** 防抖度 */
        public int smooth;
        /** 角度死区 */
        public float dead;

        /**
         * Functions2's default first preset builds pitch as PresetAxis(80, 25, 100, 2f), giving
         * follow 80, control 25, smooth 100 and dead 2.0. dead is the only float field.
         */
        public PresetAxis(int follow, int control, int smooth, float dead) {
            this.follow = follow;
            this.control = control;
            this.smooth = smooth;
            this.dead = dead;
        }

        public PresetAxis() {
        }

        /** 字段保持未设置 */
        public PresetAxis(int ignored) {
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
