/*
 * Holds one SQL string and runs it with execSQL on whichever SupportSQLiteDatabase apply receives.
 * It returns null because execSQL yields nothing.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function {
    /**
     * The same statement runs on each apply, with no bind arguments.
     */
    public final String sql;

    public ExecSqlFunction(String str) {
        this.sql = str;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = this.sql;
        ((SupportSQLiteDatabase) obj).execSQL(str);
        return null;
    }
}
