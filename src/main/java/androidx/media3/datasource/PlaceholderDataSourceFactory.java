/*
 * DataSource.Factory whose createDataSource delegates each call to PlaceholderDataSource.b and
 * returns that result as the source.
 */
package androidx.media3.datasource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    public PlaceholderDataSourceFactory() {
    }

    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }

    public PlaceholderDataSourceFactory(int i) {
    }
}
