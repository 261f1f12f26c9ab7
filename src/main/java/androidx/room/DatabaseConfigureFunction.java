/*
 * Binds a RoomDatabase at construction. On apply it passes that database and the given
 * SupportSQLiteDatabase to RoomDatabase.a, then returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseConfigureFunction implements Function {
    /**
     * Set once by the constructor and reused on every apply.
     */
    public final RoomDatabase database;

    public DatabaseConfigureFunction(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RoomDatabase.a(this.database, (SupportSQLiteDatabase) obj);
        return null;
    }
}
