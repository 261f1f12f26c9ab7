/*
 * Guava Predicate on strings whose verdict comes entirely from HttpDataSource.a. apply casts its
 * argument to String first, so any other type throws.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class HttpDataSourceStringPredicate implements Predicate {
    public HttpDataSourceStringPredicate() {
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return HttpDataSource.a((String) obj);
    }

    public HttpDataSourceStringPredicate(int i) {
    }
}
