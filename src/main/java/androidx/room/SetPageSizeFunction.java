/*
 * Keeps a page size in bytes fixed at construction. On apply it calls setPageSize with it on the
 * given database and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetPageSizeFunction implements Function {
    public final long pageSize;

    public SetPageSizeFunction(long j) {
        this.pageSize = j;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        long j = this.pageSize;
        ((SupportSQLiteDatabase) obj).setPageSize(j);
        return null;
    }
}
