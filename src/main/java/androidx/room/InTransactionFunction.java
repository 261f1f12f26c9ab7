/*
 * Reports whether the given SupportSQLiteDatabase is inside a transaction, returning the boolean
 * from inTransaction boxed as a Boolean.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InTransactionFunction implements Function {
    public InTransactionFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).inTransaction();
    }

    public InTransactionFunction(int i) {
    }
}
