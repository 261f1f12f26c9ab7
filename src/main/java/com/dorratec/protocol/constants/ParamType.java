/*
 * Wraps the parameter type of an RDIS ptp word, taken from bits 0-3. from does not mask, so
 * ParamType.from(0x1F) keeps 31 rather than the low four bits, 15. Equality is by value.
 */
package com.dorratec.protocol.constants;

import java.util.Objects;

/**
 * RDIS ptp bit0-3：参数类型
 */
public final class ParamType {
    public final int value;

    private ParamType(int value) {
        this.value = value;
    }

    public static ParamType from(int value) {
        return new ParamType(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParamType && ((ParamType) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "ParamType{" + value + '}';
    }
}
