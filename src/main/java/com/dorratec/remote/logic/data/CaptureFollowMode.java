/*
 * Maps the follow-mode strings used as text to enum constants and back; NONE stands for the string
 * Idle and is also the fallback.
 */
package com.dorratec.remote.logic.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public enum CaptureFollowMode {

    NONE("Idle"),

    FOLLOW_SHOOT_MODE_LIST("FollowShootModeList"),

    FOLLOW_SHOOT_MODE("FollowShootMode"),

    ;

    private final String mValue;

    CaptureFollowMode(String value) {
        mValue = value;
    }

    /**
     * Null or unmatched strings resolve to NONE, because Objects.equals compares safely against a
     * null argument.
     */
    public static @NonNull CaptureFollowMode to(@Nullable String value) {
        return Arrays.stream(CaptureFollowMode.values())
                .filter(item -> Objects.equals(item.mValue, value))
                .findFirst()
                .orElse(NONE);
    }

    public String getValue() {
        return mValue;
    }

}
