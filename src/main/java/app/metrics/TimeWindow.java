/*
 * Immutable start and end times in milliseconds, encoded as proto tags 1 and 2 and built through
 * TimeWindowBuilder.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeWindow {
  /**
   * The default window has start and end both at 0.
   */
  public static final TimeWindow defaultInstance = newBuilder().build();
  public final long startMs;
  public final long endMs;

  /**
   * Nothing enforces startMs <= endMs; the builder stores whatever values it is given.
   */
  public TimeWindow(long startMs, long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
  }

  public static TimeWindow getDefaultInstance() {
    return defaultInstance;
  }

  public static TimeWindowBuilder newBuilder() {
    return new TimeWindowBuilder();
  }

  @Protobuf(tag = 2)
  public long getEndMs() {
    return this.endMs;
  }

  @Protobuf(tag = 1)
  public long getStartMs() {
    return this.startMs;
  }

  public static final class TimeWindowBuilder {
    public long startMs = 0;
    public long endMs = 0;

    public TimeWindowBuilder() {
    }

    public TimeWindow build() {
      return new TimeWindow(this.startMs, this.endMs);
    }

    public TimeWindowBuilder setEndMs(long endMs) {
      this.endMs = endMs;
      return this;
    }

    public TimeWindowBuilder setStartMs(long startMs) {
      this.startMs = startMs;
      return this;
    }
  }
}
