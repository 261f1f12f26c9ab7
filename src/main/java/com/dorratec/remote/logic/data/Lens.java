/*
 * Pairs each camera lens with a display string resource and a lens identifier string, and resolves
 * identifiers back to lenses.
 */
package com.dorratec.remote.logic.data;

import androidx.annotation.StringRes;

import com.dorratec.remote.R;

import java.util.Arrays;
import java.util.Objects;

public enum Lens {

    /**
     * 广角
     */
    WIDE_ANGLE(R.string.lens_wide_angle, "Back"),

    /**
     * 超广角
     */
    ULTRA_WIDE_ANGLE(R.string.lens_ultra_wide_angle, "Back_UltraWide"),

    /**
     * 长焦
     */
    TELEPHOTO(R.string.lens_telephoto, "Back_Telephoto"),

    /**
     * 自动，广角+超广角+长焦
     */
    AUTO(R.string.auto, "Back_Combin"),

    /**
     * Front
     */
    FRONT(R.string.lens_front, "Front"),


    ;


    public final @StringRes int mShowStringRes;
    public final String mString;

    Lens(@StringRes int showStringRes, String string) {
        mShowStringRes = showStringRes;
        mString = string;
    }

    /**
     * Compares identifiers with Objects.equals, so null or unknown strings return the first
     * declared constant, WIDE_ANGLE, and reordering the constants changes this fallback. For
     * example, "Back_Combin" gives AUTO and "Back_Macro" gives WIDE_ANGLE.
     */
    public static Lens translate(String string) {
        Lens[] lenses = Lens.values();
        return Arrays.stream(lenses)
                .filter(item -> Objects.equals(item.mString, string))
                .findFirst()
                .orElse(lenses[0]);
    }
}
