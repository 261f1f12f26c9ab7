/*
 * Converts the status byte of a media command to a UsbStatus and back.
 */
package com.dorratec.protocol.message.usb.command;

/**
 * 媒体指令的状态字节
 */
public enum UsbStatus {
    UNKNOWN(0x00);

    private final int value;

    UsbStatus(int value) {
        this.value = value;
    }

    /**
     * UNKNOWN is the only constant, so every value maps to it and toValue always gives 0.
     */
    public static UsbStatus toStatus(int value) {
        for (UsbStatus item : values()) {
            if (item.value == value) return item;
        }
        return UNKNOWN;
    }

    public static int toValue(UsbStatus item) {
        return item == null ? UNKNOWN.value : item.value;
    }
}
