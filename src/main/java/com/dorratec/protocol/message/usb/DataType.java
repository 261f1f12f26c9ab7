/*
 * Maps the data-type code in bits 1-2 of the USB header's reserved word to a constant and back;
 * any unmatched code, or null in toValue, becomes UNKNOWN (0).
 */
package com.dorratec.protocol.message.usb;

/**
 * USB头保留字 bit1-2：数据类型
 */
public enum DataType {
    UNKNOWN(0x00),
    COMMAND(0x01),
    MEDIA(0x02);

    private final int value;

    DataType(int value) {
        this.value = value;
    }

    public static DataType toType(int value) {
        for (DataType type : values()) {
            if (type.value == value) return type;
        }
        return UNKNOWN;
    }

    public static int toValue(DataType type) {
        return type == null ? UNKNOWN.value : type.value;
    }
}
