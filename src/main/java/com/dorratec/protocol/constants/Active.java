/*
 * Maps an activation capability code to its constant; code 0 is NONE.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：激活方式
 */
public enum Active {
    NONE(0);

    public final int value;

    Active(int value) {
        this.value = value;
    }

    /**
     * @return NONE for an unknown value
     */
    public static Active from(int value) {
        // Linear search; any unknown code, such as 5, also maps to NONE.
        for (Active item : values()) {
            if (item.value == value) return item;
        }
        return NONE;
    }
}
