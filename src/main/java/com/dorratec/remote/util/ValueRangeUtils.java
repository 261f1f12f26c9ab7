package com.dorratec.remote.util;

import timber.log.Timber;

public class ValueRangeUtils {


    /**
     * The table must be ascending. Returns i-1 for the first entry not below value, so -1 when
     * value <= table[0], and table.length-1 when no entry reaches it.
     */
    private static int getRangeIndex(float value, float[] table) {
        if (null == table) {
            return -1;
        }
        for (int i = 0; i < table.length; i++) {
            if (table[i] >= value) {
                return i - 1;
            }
        }
        return table.length - 1;
    }

    /**
     * Linear interpolation between paired tables, e.g. origin {0,10}, target {0,100}, value 5
     * gives 0 + 5/10*100 = 50. target needs at least origin's length.
     */
    public static Float valueMappingValue(float value, float[] origin, float[] target) {
        if (null == origin) {
            return null;
        }
        if (null == target) {
            return null;
        }
        float result;
        int index = getRangeIndex(value, origin);
        // A value at or below origin[0] maps to target[0].
        if (index < 0) {
            result = target[0];
        } else if (index >= origin.length - 1) {
            result = target[origin.length - 1];
        } else {
            float remapValue = (value - origin[index]) /
                    (origin[index + 1] - origin[index]) *
                    (target[index + 1] - target[index]);
            result = target[index] + remapValue;
        }
        Timber.d("value:%s to value2:%s", value, result);
        return result;
    }
}
