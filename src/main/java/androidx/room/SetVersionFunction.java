/*
 * Holds a version number set at construction. On apply it writes it with setVersion to the given
 * database and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetVersionFunction implements Function {
    public final int version;

    public SetVersionFunction(int i) {
        this.version = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.version;
        ((SupportSQLiteDatabase) obj).setVersion(i);
        return null;
    }
}
