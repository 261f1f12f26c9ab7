/*
 * Wraps the expand interface value of an RDIS ptp word. from stores the int as given, neither
 * shifting nor masking it, so the value is whatever the caller took out of bits 12-15. Equality
 * and hash use only the value.
 */
package com.dorratec.protocol.constants;

import java.util.Objects;

/**
 * RDIS ptp bit12-15：扩展接口
 */
public final class ExpandInterface {
    public final int value;

    private ExpandInterface(int value) {
        this.value = value;
    }

    public static ExpandInterface from(int value) {
        return new ExpandInterface(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExpandInterface && ((ExpandInterface) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "ExpandInterface{" + value + '}';
    }
}
