/*
 * Turns a gimbal working mode code into PF, L or F, the codes 0, 1 and 2.
 */
package com.dorratec.protocol.constants;

/**
 * 稳定器工作模式
 */
public enum WorkingMode {
    PF(0),
    L(1),
    F(2);

    public final int value;

    WorkingMode(int value) {
        this.value = value;
    }

    /**
     * @return PF for an unknown value
     */
    public static WorkingMode from(int value) {
        // Any other code, such as 9, reads as PF.
        for (WorkingMode item : values()) {
            if (item.value == value) return item;
        }
        return PF;
    }
}
