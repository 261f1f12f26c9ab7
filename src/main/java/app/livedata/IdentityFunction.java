package app.livedata;

import androidx.arch.core.util.Function;

/**
 * Returns its argument unchanged. mergeAll and asSingleEvent use it as the mapping.
 */
public final class IdentityFunction implements Function {
    public IdentityFunction() {
    }

    public IdentityFunction(int unused) {
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
