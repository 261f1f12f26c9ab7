package app.livedata;

import androidx.arch.core.util.Function;
import androidx.core.util.Supplier;

public final class SupplierFunction implements Function {
    public final Supplier supplier;

    public SupplierFunction(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object apply(Object value) {
        // The source value is ignored. The supplier recomputes the result from its own state.
        return this.supplier.get();
    }
}
