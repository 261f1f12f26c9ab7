/*
 * Runs executeUpdateDelete on the given SupportSQLiteStatement. The int result is autoboxed to
 * Integer to fit Function's Object return.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteUpdateDeleteFunction implements Function {
    public ExecuteUpdateDeleteFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteStatement) obj).executeUpdateDelete();
    }

    public ExecuteUpdateDeleteFunction(int i) {
    }
}
