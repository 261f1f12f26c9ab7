/*
 * Calls isDatabaseIntegrityOk on the SupportSQLiteDatabase passed to apply and returns the boolean
 * outcome, boxed as a Boolean.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IntegrityCheckFunction implements Function {
    public IntegrityCheckFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
    }

    public IntegrityCheckFunction(int i) {
    }
}
