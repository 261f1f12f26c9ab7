/*
 * Matches a value only when it is the very same reference as the stored target, using == rather
 * than equals.
 */
package com.dorratec.common.util;

import java.util.function.Predicate;

public final class IdentityPredicate implements Predicate {
    public final Object target;

    public IdentityPredicate(Object obj) {
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Two equal but distinct objects fail, and a null target matches only null.
        return obj == this.target;
    }

}
