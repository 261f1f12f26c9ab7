/*
 * Static helpers that convert a nullable Double or numeric text to a primitive double, using a
 * default (0.0 unless given) when the input is absent or unparsable.
 */
package com.dorratec.common.lang;

public final class Doubles {

    public static double safeUnBox(Double box) {
        return safeUnBox(box, 0.0d);
    }

    public static double safeUnBox(Double box, double defaultVal) {
        return box != null ? box : defaultVal;
    }

    public static double parse(String s) {
        return parse(s, 0d);
    }

    /**
     * Null input, or text that Double.parseDouble rejects such as "1,5", returns defaultVal; "1.5"
     * returns 1.5.
     */
    public static double parse(String s, double defaultVal) {
        if (s != null) {
            try {
                defaultVal = Double.parseDouble(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultVal;
    }

    private Doubles() {
        throw new AssertionError("no instance");
    }

}
