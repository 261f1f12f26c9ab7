/*
 * Guava Supplier whose get hands each call to DataSourceBitmapLoader.a and returns that call's
 * result, keeping no state of its own.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class DataSourceBitmapLoaderSupplier implements Supplier {
    public DataSourceBitmapLoaderSupplier() {
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }

    public DataSourceBitmapLoaderSupplier(int i) {
    }
}
