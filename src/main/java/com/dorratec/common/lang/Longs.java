/*
 * Same null and parse fallbacks as the other number helpers, but the results are boxed Long
 * values, so a null default can reach callers.
 */
package com.dorratec.common.lang;

public final class Longs {

    public static Long safeUnBox(Long box) {
        return safeUnBox(box, 0L);
    }

    /**
     * Passing null as defaultVal makes a null box come back as null.
     */
    public static Long safeUnBox(Long box, Long defaultVal) {
        return box == null ? defaultVal : box;
    }

    public static Long parse(String s) {
        return parse(s, 0L);
    }

    /**
     * Null input, or text Long.parseLong rejects such as "12a", returns defaultVal; "42" returns
     * 42L.
     */
    public static Long parse(String s, Long defaultVal) {
        try {
            return s == null ? defaultVal : Long.parseLong(s);
        } catch (NumberFormatException ignored) {
            return defaultVal;
        }
    }

    private Longs() {
        throw new AssertionError("no instance");
    }

}
