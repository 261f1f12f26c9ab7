/*
 * Wraps a device-defined key function number, with 0 as the shared DEFAULT.
 */
package com.dorratec.protocol.message.bl.keyfunc;

import java.util.Objects;

/**
 * 按键功能编号，由设备定义
 */
public final class KeyFunc {
    public static final KeyFunc DEFAULT = new KeyFunc(0);

    public final int value;

    private KeyFunc(int value) {
        this.value = value;
    }

    public static KeyFunc from(int value) {
        // Codes keep only their low 8 bits, so the signed byte -1 gives 255. 256 gives a new
        // object with value 0 that equals DEFAULT but is not that instance.
        return value == DEFAULT.value ? DEFAULT : new KeyFunc(value & 0xFF);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyFunc && ((KeyFunc) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "KeyFunc{" + value + '}';
    }
}
