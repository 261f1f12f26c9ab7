/*
 * Static helpers that turn a nullable Boolean or a string into a primitive boolean, falling back
 * to a default that is false unless one is given.
 */
package com.dorratec.common.lang;

public final class Booleans {

    public static boolean safeUnBox(Boolean box) {
        return safeUnBox(box, false);
    }

    public static boolean safeUnBox(Boolean box, boolean defaultVal) {
        return box != null ? box : defaultVal;
    }

    public static boolean parse(String s) {
        return parse(s, false);
    }

    /**
     * Any non-null string yields Boolean.parseBoolean's answer, so "yes" returns false even when
     * defaultVal is true; only null reaches the default.
     */
    public static boolean parse(String s, boolean defaultVal) {
        if (s != null) {
            try {
                defaultVal = Boolean.parseBoolean(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultVal;
    }

    private Booleans() {
        throw new AssertionError("no instance");
    }

}
