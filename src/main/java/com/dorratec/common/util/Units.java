/*
 * Converts between milliseconds and seconds, minutes or hours using fixed factors, with truncating
 * division, so ms2min(119999) returns 1.
 */
package com.dorratec.common.util;

public class Units {

    private static final long SEC = 1000l;
    private static final long MIN = SEC * 60;
    /**
     * HOUR = 1000 × 60 × 60 = 3,600,000 ms.
     */
    private static final long HOUR = MIN * 60;

    public long ms2h(long ms) {
        return ms / HOUR;
    }

    public long ms2min(long ms) {
        return ms / MIN;
    }

    public long ms2s(long ms) {
        return ms / SEC;
    }


    public long h2ms(long h) {
        return h * HOUR;
    }

    public long min2ms(long min) {
        return min * MIN;
    }

    public long s2ms(long s) {
        return s * SEC;
    }
}
