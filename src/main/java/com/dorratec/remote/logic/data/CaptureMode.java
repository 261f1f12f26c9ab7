/*
 * Converts capture mode names between their text form and enum constants, with UNKNOWN as the
 * result for strings that no constant matches.
 */
package com.dorratec.remote.logic.data;

import androidx.annotation.Nullable;

public enum CaptureMode {

    VIDEO("Video"),

    PHOTO("Photo"),

    PANO("Pano"),

    SMART("Smart"),

    SLOW_MOTION("SlowMotion"),

    TIME_LAPSE("TimeLapse"),

    TIME_LAPSE_PATH("TimeLapsePath"),

    HYPER_LAPSE("HyperLapse"),

    AI_LIVE("AILive"),

    UNKNOWN(""),


    ;


    private final String mValue;

    CaptureMode(String value) {
        mValue = value;
    }

    /**
     * Null yields null rather than UNKNOWN; any other string is compared exactly and
     * case-sensitively, so "video" falls through to UNKNOWN.
     */
    public static @Nullable CaptureMode to(String value) {
        if (value == null) {
            return null;
        }
        for (CaptureMode mode : CaptureMode.values()) {
            if (mode.mValue.equals(value)) {
                return mode;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return mValue;
    }
}
