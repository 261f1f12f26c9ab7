package com.dorratec.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumUtil {

    private NumUtil() {
    }

    /** The number rounded half up to {@code scale} digits after the point: 1.256f, 2 gives 1.26f. */
    public static float dealNum(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
