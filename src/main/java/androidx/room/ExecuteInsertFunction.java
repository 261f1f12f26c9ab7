/*
 * Runs executeInsert on the SupportSQLiteStatement passed to apply and returns its long result,
 * boxed as a Long.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteInsertFunction implements Function {
    public ExecuteInsertFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteStatement) obj).executeInsert();
    }

    public ExecuteInsertFunction(int i) {
    }
}
