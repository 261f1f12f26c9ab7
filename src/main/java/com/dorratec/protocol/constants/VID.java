/*
 * Wraps the VID of an RDIS ptp word, taken from bits 4-7. from neither shifts nor masks, so the
 * caller must shift: VID.from(0x50) keeps 80, not 5. Equality is by value.
 */
package com.dorratec.protocol.constants;

import java.util.Objects;

/**
 * RDIS ptp bit4-7：VID
 */
public final class VID {
    public final int value;

    private VID(int value) {
        this.value = value;
    }

    public static VID from(int value) {
        return new VID(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VID && ((VID) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "VID{" + value + '}';
    }
}
