/*
 * Accepts an item only when `RxTimerUtils.isPositiveLong` accepts it; the argument is cast to
 * `Long`, so any other type throws `ClassCastException`.
 */
package com.dorratec.common.util;

public final class LongFilter implements g9.r_2 {
    @Override
    public final boolean test(Object it) {
        return RxTimerUtils.isPositiveLong((Long) it);
    }
}
