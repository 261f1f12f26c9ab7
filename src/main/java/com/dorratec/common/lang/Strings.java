/*
 * Null-tolerant string checks: emptiness that treats null as empty, and equality in which two
 * nulls are equal.
 */
package com.dorratec.common.lang;

public final class Strings {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Two nulls are equal; null against any non-null string, on either side, is unequal.
     */
    public static boolean equals(String a, String b) {
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    private Strings() {
        throw new AssertionError("no instance");
    }

}
