/*
 * Immutable pair of ints whose two tests report whether each value is exactly 1, the default
 * FineTuningDeserializer uses for missing entries.
 */
package com.dorratec.protocol.core.entities;

public class DualFlag {
    public final int first;
    public final int second;

    public DualFlag(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public boolean isFirstOne() {
        return 1 == first;
    }

    public boolean isSecondOne() {
        return 1 == second;
    }
}
