package app.livedata;

import androidx.arch.core.util.Function;

public final class BooleanNotFunction implements Function {
    public BooleanNotFunction() {
    }

    public BooleanNotFunction(int unused) {
    }

    @Override
    public final Object apply(Object value) {
        // The value must be a non-null Boolean, because not unboxes it.
        return LiveDataCombiner.not((Boolean) value);
    }
}
