/*
 * Immutable message holding a time window, per-log-source metrics, global metrics and an app
 * namespace, created through ClientMetricsBuilder and serialized by ProtoEncoder using the
 * @Protobuf tags on its getters. The builder starts with a null window and null global metrics, an
 * empty list and an empty namespace. The OrDefault getters are marked @Encodable.Ignore, so they
 * give callers default instances without adding fields to the encoding.
 */
package app.metrics;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import encoding.ProtoEncoder;

public final class ClientMetrics {
  /**
   * Built once from an untouched builder: null window, null global metrics, empty list and empty
   * namespace.
   */
  public static final ClientMetrics defaultInstance = newBuilder().build();

  public final TimeWindow window;

  public final List<LogSourceMetrics> logSourceMetrics;

  public final GlobalMetrics globalMetrics;

  public final String appNamespace;

  public ClientMetrics(TimeWindow timeWindow, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
    this.window = timeWindow;
    this.logSourceMetrics = logSourceMetrics;
    this.globalMetrics = globalMetrics;
    this.appNamespace = appNamespace;
  }

  public static ClientMetrics getDefaultInstance() {
    return defaultInstance;
  }

  public static ClientMetricsBuilder newBuilder() {
    return new ClientMetricsBuilder();
  }

  @Encodable.Ignore
  public GlobalMetrics getGlobalMetricsOrDefault() {
    // Null means the field is unset; the shared default is returned in its place so callers need
    // no null check.
    return this.globalMetrics == null ? GlobalMetrics.getDefaultInstance() : this.globalMetrics;
  }

  @Encodable.Field(name = "globalMetrics")
  @Protobuf(tag = 3)
  public GlobalMetrics getGlobalMetrics() {
    return this.globalMetrics;
  }

  @Encodable.Field(name = "logSourceMetrics")
  @Protobuf(tag = 2)
  public List<LogSourceMetrics> getLogSourceMetricsList() {
    return this.logSourceMetrics;
  }

  @Protobuf(tag = 4)
  public String getAppNamespace() {
    return this.appNamespace;
  }

  @Encodable.Ignore
  public TimeWindow getWindowOrDefault() {
    return this.window == null ? TimeWindow.getDefaultInstance() : this.window;
  }

  @Encodable.Field(name = "window")
  @Protobuf(tag = 1)
  public TimeWindow getWindow() {
    return this.window;
  }

  public byte[] toByteArray() {
    return ProtoEncoder.toByteArray(this);
  }

  public void writeTo(OutputStream outputStream) throws IOException {
    ProtoEncoder.writeTo(this, outputStream);
  }

  public static final class ClientMetricsBuilder {
    public TimeWindow window = null;
    public List<LogSourceMetrics> logSourceMetrics = new ArrayList();
    public GlobalMetrics globalMetrics = null;
    public String appNamespace = "";

    public ClientMetricsBuilder() {
    }

    public ClientMetricsBuilder addLogSourceMetrics(LogSourceMetrics logSourceMetrics) {
      this.logSourceMetrics.add(logSourceMetrics);
      return this;
    }

    public ClientMetrics build() {
      // unmodifiableList is a view, not a copy, so adding through this builder after build still
      // changes the built object's list.
      return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.appNamespace);
    }

    public ClientMetricsBuilder setAppNamespace(String appNamespace) {
      this.appNamespace = appNamespace;
      return this;
    }

    public ClientMetricsBuilder setGlobalMetrics(GlobalMetrics globalMetrics) {
      this.globalMetrics = globalMetrics;
      return this;
    }

    /**
     * Replaces the list; a later addLogSourceMetrics changes the supplied list itself and throws
     * if that list is unmodifiable.
     */
    public ClientMetricsBuilder setLogSourceMetrics(List<LogSourceMetrics> logSourceMetrics) {
      this.logSourceMetrics = logSourceMetrics;
      return this;
    }

    public ClientMetricsBuilder setWindow(TimeWindow timeWindow) {
      this.window = timeWindow;
      return this;
    }
  }
}
