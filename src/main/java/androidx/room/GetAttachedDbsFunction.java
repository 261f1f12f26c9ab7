/*
 * Calls getAttachedDbs on the SupportSQLiteDatabase passed to apply and returns that result
 * unchanged as the Function's output.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetAttachedDbsFunction implements Function {
    public GetAttachedDbsFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).getAttachedDbs();
    }

    public GetAttachedDbsFunction(int i) {
    }
}
