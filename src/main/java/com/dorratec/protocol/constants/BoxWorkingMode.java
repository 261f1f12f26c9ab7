/*
 * Wraps any box working mode int without checking its range. Each from call makes a new object, so
 * modes compare with equals, which, like hashCode, uses only the value.
 */
package com.dorratec.protocol.constants;

import java.util.Objects;

/**
 * 同步数据4：盒子工作模式
 */
public final class BoxWorkingMode {
    public final int value;

    private BoxWorkingMode(int value) {
        this.value = value;
    }

    public static BoxWorkingMode from(int value) {
        return new BoxWorkingMode(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BoxWorkingMode && ((BoxWorkingMode) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "BoxWorkingMode{" + value + '}';
    }
}
