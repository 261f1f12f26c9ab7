/*
 * Supplies a null request object, which readAllState passes to readState as its read request.
 */
package camera.remote;

import androidx.core.util.Supplier;

public final class EmptyStateSupplier implements Supplier {
    public EmptyStateSupplier() {
    }

    public EmptyStateSupplier(int i) {
    }

    @Override
    public final Object get() {
        return null;
    }
}
