/*
 * Three per-axis flags, one each for pitch, roll and yaw. The no-argument constructor leaves every
 * axis false until the fields are set, and toString lists them in that order.
 */
package com.dorratec.protocol.core.entities;

/**
 * 型号能力：可做离线移动（移动延时）的轴
 */
public class MoveLine {
    public boolean pitch;
    public boolean roll;
    public boolean yaw;

    public MoveLine() {
    }

    public MoveLine(boolean pitch, boolean roll, boolean yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    @Override
    public String toString() {
        return "MoveLine{pitch=" + pitch + ", roll=" + roll + ", yaw=" + yaw + '}';
    }
}
