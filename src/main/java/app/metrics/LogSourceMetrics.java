/*
 * Immutable record pairing a log source name (tag 1) with its list of LogEventDropped entries (tag
 * 2). It is assembled through LogSourceMetricsBuilder, which starts with an empty name and an
 * empty list.
 */
package app.metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogSourceMetrics {
  /**
   * The default has an empty source name and an empty, unmodifiable list.
   */
  public static final LogSourceMetrics defaultInstance = newBuilder().build();
  public final String logSource;
  public final List<LogEventDropped> logEventDropped;

  public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
    this.logSource = logSource;
    this.logEventDropped = logEventDropped;
  }

  public static LogSourceMetrics getDefaultInstance() {
    return defaultInstance;
  }

  public static LogSourceMetricsBuilder newBuilder() {
    return new LogSourceMetricsBuilder();
  }

  @Encodable.Field(name = "logEventDropped")
  @Protobuf(tag = 2)
  public List<LogEventDropped> getLogEventDroppedList() {
    return this.logEventDropped;
  }

  @Protobuf(tag = 1)
  public String getLogSource() {
    return this.logSource;
  }

  public static final class LogSourceMetricsBuilder {
    public String logSource = "";
    public List<LogEventDropped> logEventDropped = new ArrayList();

    public LogSourceMetricsBuilder() {
    }

    public LogSourceMetricsBuilder addLogEventDropped(LogEventDropped logEventDropped) {
      this.logEventDropped.add(logEventDropped);
      return this;
    }

    public LogSourceMetrics build() {
      // Wraps the builder's list in an unmodifiable view without copying it, so the built instance
      // shares the list with the builder.
      return new LogSourceMetrics(this.logSource, Collections.unmodifiableList(this.logEventDropped));
    }

    /**
     * Replaces the list outright; a later addLogEventDropped appends to the caller's list.
     */
    public LogSourceMetricsBuilder setLogEventDropped(List<LogEventDropped> logEventDropped) {
      this.logEventDropped = logEventDropped;
      return this;
    }

    public LogSourceMetricsBuilder setLogSource(String logSource) {
      this.logSource = logSource;
      return this;
    }
  }
}
