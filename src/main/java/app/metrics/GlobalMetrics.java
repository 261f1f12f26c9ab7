/*
 * Immutable wrapper around one StorageMetrics value, encoded as proto field 1 and created through
 * GlobalMetricsBuilder, whose value starts as null.
 */
package app.metrics;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

public final class GlobalMetrics {
  /**
   * The default holds null storage metrics, which getStorageMetricsOrDefault turns into
   * StorageMetrics' own default.
   */
  public static final GlobalMetrics defaultInstance = newBuilder().build();

  public final StorageMetrics storageMetrics;

  public GlobalMetrics(StorageMetrics storageMetrics) {
    this.storageMetrics = storageMetrics;
  }

  public static GlobalMetrics getDefaultInstance() {
    return defaultInstance;
  }

  public static GlobalMetricsBuilder newBuilder() {
    return new GlobalMetricsBuilder();
  }

  @Encodable.Ignore
  public StorageMetrics getStorageMetricsOrDefault() {
    // Returns a non-null value either way, so callers can read the cache sizes without a null
    // check.
    return this.storageMetrics == null ? StorageMetrics.getDefaultInstance() : this.storageMetrics;
  }

  @Encodable.Field(name = "storageMetrics")
  @Protobuf(tag = 1)
  public StorageMetrics getStorageMetrics() {
    return this.storageMetrics;
  }

  public static final class GlobalMetricsBuilder {
    public StorageMetrics storageMetrics = null;

    public GlobalMetricsBuilder() {
    }

    public GlobalMetrics build() {
      return new GlobalMetrics(this.storageMetrics);
    }

    public GlobalMetricsBuilder setStorageMetrics(StorageMetrics storageMetrics) {
      this.storageMetrics = storageMetrics;
      return this;
    }
  }
}
