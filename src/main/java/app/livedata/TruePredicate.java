package app.livedata;

import androidx.lifecycle.LiveData;

import java.util.function.Predicate;

public final class TruePredicate implements Predicate {
    public TruePredicate() {
    }

    public TruePredicate(int unused) {
    }

    @Override
    public final boolean test(Object value) {
        // Any argument that is not a LiveData fails the cast with ClassCastException.
        return LiveDataCombiner.isTrue((LiveData) value);
    }
}
