/*
 * Guava Predicate that accepts any non-null string and rejects null.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class NonNullStringPredicate implements Predicate {
    public NonNullStringPredicate() {
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // A cast of null succeeds, so a null argument yields false rather than an exception.
        return ((String) obj) != null;
    }

    public NonNullStringPredicate(int i) {
    }
}
