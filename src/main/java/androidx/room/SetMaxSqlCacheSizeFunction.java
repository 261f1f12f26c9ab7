/*
 * Keeps a cache size fixed at construction. On apply it passes it to setMaxSqlCacheSize on the
 * given database and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSqlCacheSizeFunction implements Function {
    /**
     * The same value is applied on every call to apply.
     */
    public final int cacheSize;

    public SetMaxSqlCacheSizeFunction(int i) {
        this.cacheSize = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.cacheSize;
        ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(i);
        return null;
    }
}
