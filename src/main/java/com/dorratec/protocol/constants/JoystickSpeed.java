/*
 * Maps a joystick speed code to its constant; code 0 is VALUE.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：摇杆速度
 */
public enum JoystickSpeed {
    VALUE(0);

    public final int value;

    JoystickSpeed(int value) {
        this.value = value;
    }

    /**
     * @return VALUE for an unknown value
     */
    public static JoystickSpeed valueOf(int value) {
        // An int overload beside the enum's generated valueOf(String), which throws for unknown
        // names instead of falling back.
        for (JoystickSpeed item : values()) {
            if (item.value == value) return item;
        }
        return VALUE;
    }
}
