/*
 * Immutable pair of cache sizes in bytes, current and maximum, encoded as proto tags 1 and 2. It
 * is created through StorageMetricsBuilder, whose fields both start at 0.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class StorageMetrics {
  /**
   * Both sizes are 0, the values an unchanged builder produces.
   */
  public static final StorageMetrics defaultInstance = newBuilder().build();
  public final long currentCacheSizeBytes;
  public final long maxCacheSizeBytes;

  /**
   * No check relates the two values: current may exceed max, and either may be negative.
   */
  public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    this.currentCacheSizeBytes = currentCacheSizeBytes;
    this.maxCacheSizeBytes = maxCacheSizeBytes;
  }

  public static StorageMetrics getDefaultInstance() {
    return defaultInstance;
  }

  public static StorageMetricsBuilder newBuilder() {
    return new StorageMetricsBuilder();
  }

  @Protobuf(tag = 1)
  public long getCurrentCacheSizeBytes() {
    return this.currentCacheSizeBytes;
  }

  @Protobuf(tag = 2)
  public long getMaxCacheSizeBytes() {
    return this.maxCacheSizeBytes;
  }

  public static final class StorageMetricsBuilder {
    public long currentCacheSizeBytes = 0;
    public long maxCacheSizeBytes = 0;

    public StorageMetricsBuilder() {
    }

    public StorageMetrics build() {
      return new StorageMetrics(this.currentCacheSizeBytes, this.maxCacheSizeBytes);
    }

    public StorageMetricsBuilder setCurrentCacheSizeBytes(long currentCacheSizeBytes) {
      this.currentCacheSizeBytes = currentCacheSizeBytes;
      return this;
    }

    public StorageMetricsBuilder setMaxCacheSizeBytes(long maxCacheSizeBytes) {
      this.maxCacheSizeBytes = maxCacheSizeBytes;
      return this;
    }
  }
}
