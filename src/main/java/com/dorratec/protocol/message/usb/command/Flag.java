/*
 * Converts the on/off byte of a media command to a Flag and back.
 */
package com.dorratec.protocol.message.usb.command;

/**
 * 媒体指令的开关字节
 */
public enum Flag {
    DISABLE(0x00);

    private final int value;

    Flag(int value) {
        this.value = value;
    }

    /**
     * DISABLE is the only constant, so every input value, matched or not, yields DISABLE.
     */
    public static Flag toFlag(int value) {
        for (Flag item : values()) {
            if (item.value == value) return item;
        }
        return DISABLE;
    }

    public static int toValue(Flag item) {
        return item == null ? DISABLE.value : item.value;
    }
}
