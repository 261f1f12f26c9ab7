/*
 * Maps the first byte of a USB command body to a command type and back, by a linear search over
 * the constants.
 */
package com.dorratec.protocol.message.usb.command;

/**
 * USB指令体第一个字节：指令类型
 */
public enum CmdType {
    UNKNOWN(0x00),
    PING(0x01),
    MEDIA(0x02),
    ZYBL(0x03),
    STAR(0x04);

    private final int value;

    CmdType(int value) {
        this.value = value;
    }

    public static CmdType toType(int value) {
        for (CmdType item : values()) {
            if (item.value == value) return item;
        }
        // A code with no constant, for example 0x05, yields UNKNOWN, as does null in toValue.
        return UNKNOWN;
    }

    public static int toValue(CmdType item) {
        return item == null ? UNKNOWN.value : item.value;
    }
}
