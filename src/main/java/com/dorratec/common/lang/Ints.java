/*
 * Static helpers that convert a nullable Integer or decimal text to a primitive int, using a
 * default (0 unless given) when the input is absent or unparsable.
 */
package com.dorratec.common.lang;

public final class Ints {

    public static int safeUnBox(Integer box) {
        return safeUnBox(box, 0);
    }

    public static int safeUnBox(Integer box, int defaultVal) {
        return box != null ? box : defaultVal;
    }

    public static int parse(String s) {
        return parse(s, 0);
    }

    /**
     * "-7" gives -7, while "12a" or an out-of-range "3000000000" makes Integer.parseInt throw, so
     * defaultVal is returned.
     */
    public static int parse(String s, int defaultVal) {
        if (s != null) {
            try {
                defaultVal = Integer.parseInt(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultVal;
    }

    private Ints() {
        throw new AssertionError("no instance");
    }

}
