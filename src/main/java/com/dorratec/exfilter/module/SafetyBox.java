/*
 * Safe-area box sizes as percentages with stored int codes. get maps a code back and falls back to
 * PERCENT_100; next cycles through the boxes in declaration order.
 */
package com.dorratec.exfilter.module;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 安全框
 */
public enum SafetyBox {
    PERCENT_100(0),                 // 无安全框 100%
    PERCENT_90(1),                  // 90%
    PERCENT_85(2),                  // 85%
    PERCENT_80(3);                  // 80%
    private int code;

    SafetyBox(int code) {
        this.code = code;
    }

    public static SafetyBox[] getAll() {
        return new SafetyBox[]{PERCENT_100, PERCENT_90, PERCENT_85, PERCENT_80};
    }

    public static SafetyBox get(int code) {
        // Any code other than 0 to 3 yields PERCENT_100.
        if (PERCENT_100.getCode() == code) return PERCENT_100;
        else if (PERCENT_90.getCode() == code) return PERCENT_90;
        else if (PERCENT_85.getCode() == code) return PERCENT_85;
        else if (PERCENT_80.getCode() == code) return PERCENT_80;
        else return PERCENT_100;
    }

    public int getCode(){
        return this.code;
    }

    @NonNull
    public static SafetyBox next(@NonNull SafetyBox current) {
        // Each box steps to the next declared one and PERCENT_80 wraps to PERCENT_100; a null
        // current matches nothing, so requireNonNull throws a NullPointerException.
        SafetyBox[] safetyBoxes = SafetyBox.values();
        SafetyBox nextBox = null;
        for (int i = 0; i < safetyBoxes.length; i++) {
            if (current == safetyBoxes[i]) {
                nextBox = (i != safetyBoxes.length - 1) ? safetyBoxes[i + 1] : safetyBoxes[0];
                break;
            }
        }
        return Objects.requireNonNull(nextBox);
    }
}
