/*
 * Static helpers that convert a nullable Float or numeric text to a primitive float, using a
 * default (0 unless given) when the input is absent or unparsable.
 */
package com.dorratec.common.lang;

public final class Floats {

    public static float safeUnBox(Float box) {
        return safeUnBox(box, 0f);
    }

    public static float safeUnBox(Float box, float defaultVal) {
        return box != null ? box : defaultVal;
    }

    public static float parse(String s) {
        return parse(s, 0f);
    }

    /**
     * Null input, or text Float.parseFloat rejects such as "abc", returns defaultVal; "2.5"
     * returns 2.5f.
     */
    public static float parse(String s, float defaultVal) {
        if (s != null) {
            try {
                defaultVal = Float.parseFloat(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultVal;

    }

    private Floats() {
        throw new AssertionError("no instance");
    }

}
