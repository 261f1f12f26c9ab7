/*
 * Runs simpleQueryForLong on the SupportSQLiteStatement passed to apply and returns the long
 * result, autoboxed to Long for the Object return.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SimpleLongQueryFunction implements Function {
    public SimpleLongQueryFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteStatement) obj).simpleQueryForLong();
    }

    public SimpleLongQueryFunction(int i) {
    }
}
