/*
 * Holds a flag fixed at construction. On apply it passes the flag to
 * setForeignKeyConstraintsEnabled on the given database, then returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetForeignKeyConstraintsFunction implements Function {
    /**
     * true turns foreign key enforcement on, and false turns it off.
     */
    public final boolean enabled;

    public SetForeignKeyConstraintsFunction(boolean z) {
        this.enabled = z;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        boolean z = this.enabled;
        ((SupportSQLiteDatabase) obj).setForeignKeyConstraintsEnabled(z);
        return null;
    }
}
