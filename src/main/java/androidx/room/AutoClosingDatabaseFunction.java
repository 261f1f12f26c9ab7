/*
 * androidx Function that casts its input to SupportSQLiteDatabase and returns whatever
 * AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s gives for it.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoClosingDatabaseFunction implements Function {
    public AutoClosingDatabaseFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s((SupportSQLiteDatabase) obj);
    }

    public AutoClosingDatabaseFunction(int i) {
    }
}
