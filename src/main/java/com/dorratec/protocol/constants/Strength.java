/*
 * Turns a motor strength code into LOW, MEDIUM or HIGH, the codes 0, 1 and 2.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：电机力度
 */
public enum Strength {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public final int value;

    Strength(int value) {
        this.value = value;
    }

    /**
     * @return LOW for an unknown value
     */
    public static Strength from(int value) {
        // Any other code, such as 3, reads as LOW.
        for (Strength item : values()) {
            if (item.value == value) return item;
        }
        return LOW;
    }
}
