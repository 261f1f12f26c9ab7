/*
 * Converts capture progress strings to enum constants and back, with no fallback constant for
 * unrecognized text.
 */
package com.dorratec.remote.logic.data;

import androidx.annotation.Nullable;

public enum CaptureState {

    NORMAL("Normal"),

    TIME_COUNT_DOWN("TimeCountDown"),

    CAPTURING("Captureing"),

    ;


    private final String mValue;

    CaptureState(String value) {
        mValue = value;
    }

    /**
     * Returns null for unmatched input, including null, since each constant's value.equals(null)
     * is false.
     */
    public static @Nullable CaptureState to(String value) {
        for (CaptureState mode : CaptureState.values()) {
            if (mode.mValue.equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public String getValue() {
        return mValue;
    }


}
