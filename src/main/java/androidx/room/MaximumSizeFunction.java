/*
 * Returns getMaximumSize of the given SupportSQLiteDatabase, with the primitive long boxed to Long
 * so it fits the Function return.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaximumSizeFunction implements Function {
    public MaximumSizeFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).getMaximumSize();
    }

    public MaximumSizeFunction(int i) {
    }
}
