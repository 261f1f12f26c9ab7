/*
 * Binds a RoomDatabase at construction. On apply it passes that database and the given
 * SupportSQLiteDatabase to RoomDatabase.b, then returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabasePostConfigureFunction implements Function {
    /**
     * Set once by the constructor and reused on every apply.
     */
    public final RoomDatabase database;

    public DatabasePostConfigureFunction(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RoomDatabase.b(this.database, (SupportSQLiteDatabase) obj);
        return null;
    }
}
