/*
 * Returns the result of getPath on the SupportSQLiteDatabase passed to apply, handing back
 * whatever that call yields.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetPathFunction implements Function {
    public GetPathFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).getPath();
    }

    public GetPathFunction(int i) {
    }
}
