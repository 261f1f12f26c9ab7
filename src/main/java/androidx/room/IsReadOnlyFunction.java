/*
 * Returns whether the SupportSQLiteDatabase passed to apply is read-only, with the boolean from
 * isReadOnly boxed as a Boolean.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IsReadOnlyFunction implements Function {
    public IsReadOnlyFunction() {
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).isReadOnly();
    }

    public IsReadOnlyFunction(int i) {
    }
}
