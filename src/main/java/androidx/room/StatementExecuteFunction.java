/*
 * Calls execute on the SupportSQLiteStatement passed to apply. Because execute yields no value,
 * apply returns null to satisfy Function.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecuteFunction implements Function {
    public StatementExecuteFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        ((SupportSQLiteStatement) obj).execute();
        return null;
    }

    public StatementExecuteFunction(int i) {
    }
}
