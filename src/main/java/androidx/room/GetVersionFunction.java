/*
 * Returns the version from getVersion on the given SupportSQLiteDatabase, with the primitive int
 * autoboxed to Integer for the Object return.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetVersionFunction implements Function {
    public GetVersionFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).getVersion();
    }

    public GetVersionFunction(int i) {
    }
}
