/*
 * Maps the length-width code in bits 3-4 of the USB header's reserved word to a constant and back;
 * unmatched codes and null give UNKNOWN (0).
 */
package com.dorratec.protocol.message.usb;

/**
 * USB头保留字 bit3-4：长度字段的字节数
 */
public enum LenType {
    UNKNOWN(0x00),
    BIT_1(0x01),
    BIT_2(0x02),
    /**
     * Code 3, not 4, stands for BIT_4.
     */
    BIT_4(0x03);

    private final int value;

    LenType(int value) {
        this.value = value;
    }

    public static LenType toType(int value) {
        for (LenType type : values()) {
            if (type.value == value) return type;
        }
        return UNKNOWN;
    }

    public static int toValue(LenType type) {
        return type == null ? UNKNOWN.value : type.value;
    }
}
