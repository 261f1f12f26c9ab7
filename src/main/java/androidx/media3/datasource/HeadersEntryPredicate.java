/*
 * Guava Predicate over map entries. apply casts its argument to Map.Entry and leaves the whole
 * test to DefaultHttpDataSource.NullFilteringHeadersMap.L.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class HeadersEntryPredicate implements Predicate {
    public HeadersEntryPredicate() {
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // An argument that is not a Map.Entry fails the cast with a ClassCastException before L
        // runs.
        return DefaultHttpDataSource.NullFilteringHeadersMap.L((Map.Entry) obj);
    }

    public HeadersEntryPredicate(int i) {
    }
}
