/*
 * Holds pitch, roll and yaw values plus a duration in milliseconds as plain public fields.
 */
package com.dorratec.protocol.utils;

/**
 * 俯仰、横滚、航向三轴的值，及持续时间（毫秒）
 */
public class Axis {
    public float pitch;
    public float roll;
    public float yaw;
    public int duration;

    /**
     * duration is not set here and stays 0 until assigned.
     */
    public Axis(float pitch, float roll, float yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    @Override
    public String toString() {
        return "Axis{pitch=" + pitch + ", roll=" + roll + ", yaw=" + yaw + ", duration=" + duration + '}';
    }
}
