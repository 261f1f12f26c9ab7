/*
 * Stores a Locale at construction. On apply it passes that Locale to setLocale on the given
 * SupportSQLiteDatabase and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class SetLocaleFunction implements Function {
    /**
     * Stored as given, so every apply passes this same Locale instance.
     */
    public final Locale locale;

    public SetLocaleFunction(Locale locale) {
        this.locale = locale;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Locale locale = this.locale;
        ((SupportSQLiteDatabase) obj).setLocale(locale);
        return null;
    }
}
