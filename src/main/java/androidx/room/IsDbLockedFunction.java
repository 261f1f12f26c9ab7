/*
 * Returns isDbLockedByCurrentThread, boxed, for the given database. The answer depends on which
 * thread calls apply.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IsDbLockedFunction implements Function {
    public IsDbLockedFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread();
    }

    public IsDbLockedFunction(int i) {
    }
}
