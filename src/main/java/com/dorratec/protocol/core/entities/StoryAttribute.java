/*
 * Carries story-mode attributes: two boolean flags plus one StoryAxis per axis, each pairing a
 * float value with an int notMove.
 */
package com.dorratec.protocol.core.entities;

/**
 * 故事模式属性
 */
public class StoryAttribute {
    /** 通知属性 */
    public boolean notify;
    /** 时间属性 */
    public boolean duration;
    public StoryAttribute.StoryAxis pitch;
    public StoryAttribute.StoryAxis roll;
    public StoryAttribute.StoryAxis yaw;

    public StoryAttribute(boolean notify, boolean duration, StoryAxis pitch, StoryAxis roll, StoryAxis yaw) {
        this.notify = notify;
        this.duration = duration;
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    /**
     * Leaves both flags false and all axes null, the same as the int constructor.
     */
    public StoryAttribute() {
    }

    /** 字段保持未设置 */
    public StoryAttribute(int ignored) {
    }

    @Override
    public String toString() {
        return "{" +
                "notify=" + notify +
                ", duration=" + duration +
                ", pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw + '}';
    }

    public static class StoryAxis {
        public float value;
        /** 不能移动 */
        public int notMove;

        /**
         * Functions2's default uses StoryAxis(0.01f, 30000) on every axis, giving value 0.01 and
         * notMove 30000. The no-argument and int constructors leave both at 0.
         */
        public StoryAxis(float value, int notMove) {
            this.value = value;
            this.notMove = notMove;
        }

        @Override
        public String toString() {
            return "{" +
                    "value=" + value +
                    ", notMove=" + notMove + '}';
        }

        public StoryAxis() {
        }

        /** 字段保持未设置 */
        public StoryAxis(int ignored) {
        }
    }
}
