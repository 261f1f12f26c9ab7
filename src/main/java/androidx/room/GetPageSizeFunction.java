/*
 * Returns the page size reported by the given SupportSQLiteDatabase, with the primitive long boxed
 * to Long for the Function signature.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetPageSizeFunction implements Function {
    public GetPageSizeFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).getPageSize();
    }

    public GetPageSizeFunction(int i) {
    }
}
