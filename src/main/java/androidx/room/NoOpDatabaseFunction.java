/*
 * Function that accepts a SupportSQLiteDatabase, does nothing with it, and always returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOpDatabaseFunction implements Function {
    public NoOpDatabaseFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The cast still runs, so a non-null argument of another type throws a ClassCastException.
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        return null;
    }

    public NoOpDatabaseFunction(int i) {
    }
}
