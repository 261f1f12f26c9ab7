/*
 * Calls yieldIfContendedSafely on the given SupportSQLiteDatabase and returns its boolean outcome,
 * boxed as a Boolean.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class YieldIfContendedFunction implements Function {
    public YieldIfContendedFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).yieldIfContendedSafely();
    }

    public YieldIfContendedFunction(int i) {
    }
}
