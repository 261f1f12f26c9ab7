/*
 * Captures a SQL string with its bind arguments. On apply it runs execSQL with both on the given
 * SupportSQLiteDatabase and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlWithArgsFunction implements Function {
    /**
     * The array reference is stored as given, so a later change made through the caller's
     * reference shows up in the next apply.
     */
    public final Object[] bindArgs;
    public final String sql;

    public ExecSqlWithArgsFunction(String str, Object[] objArr) {
        this.sql = str;
        this.bindArgs = objArr;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = this.sql;
        Object[] objArr = this.bindArgs;
        ((SupportSQLiteDatabase) obj).execSQL(str, objArr);
        return null;
    }
}
