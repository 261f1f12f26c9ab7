/*
 * Runs simpleQueryForString on the SupportSQLiteStatement given to apply and returns that String
 * directly as the Function's result.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SimpleStringQueryFunction implements Function {
    public SimpleStringQueryFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteStatement) obj).simpleQueryForString();
    }

    public SimpleStringQueryFunction(int i) {
    }
}
