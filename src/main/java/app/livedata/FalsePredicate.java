package app.livedata;

import androidx.lifecycle.LiveData;

import java.util.function.Predicate;

public final class FalsePredicate implements Predicate {
    public FalsePredicate() {
    }

    public FalsePredicate(int unused) {
    }

    @Override
    public final boolean test(Object value) {
        // Any argument that is not a LiveData fails the cast with ClassCastException.
        return LiveDataCombiner.isFalse((LiveData) value);
    }
}
