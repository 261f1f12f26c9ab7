/*
 * Describes one request that groups log events with client, source, quality-of-service and timing
 * data. It is read through abstract getters and filled through an abstract builder whose concrete
 * class comes from LogRequestImpl.
 */
package transport.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.firebase.encoders.annotations.Encodable;

import marker.ValueClassMarker;

import java.util.List;

@ValueClassMarker
public abstract class LogRequest {

    @ValueClassMarker.Builder
    public static abstract class LogRequestBuilder {

        public LogRequestBuilder() {
        }

        @NonNull
        public abstract LogRequestBuilder setLogSource(@Nullable Integer num);

        @NonNull
        public abstract LogRequest build();

        @NonNull
        public abstract LogRequestBuilder setClientInfo(@Nullable ClientInfo clientInfo);

        @NonNull
        public abstract LogRequestBuilder setLogEvents(@Nullable List<LogEvent> list);

        @NonNull
        public abstract LogRequestBuilder setLogSourceName(@Nullable String str);

        @NonNull
        public abstract LogRequestBuilder setQosTier(@Nullable QosTier qosTier);

        @NonNull
        public abstract LogRequestBuilder setRequestTimeMs(long j);

        @NonNull
        public abstract LogRequestBuilder setRequestUptimeMs(long j);

        /**
         * Shortcut that takes a non-null name, forwards it to setLogSourceName and returns that
         * builder for chaining.
         */
        @NonNull
        public LogRequestBuilder setLogSourceNameText(@NonNull String str) {
            return setLogSourceName(str);
        }

        @NonNull
        public LogRequestBuilder setLogSourceInt(int i) {
            return setLogSource(Integer.valueOf(i));
        }
    }

    public LogRequest() {
    }

    @NonNull
    public static LogRequestBuilder builder() {
        return new LogRequestImpl.LogRequestBuilderImpl();
    }

    @Nullable
    public abstract ClientInfo getClientInfo();

    /**
     * Encoded under the key logEvent.
     */
    @Nullable
    @Encodable.Field(name = "logEvent")
    public abstract List<LogEvent> getLogEvents();

    @Nullable
    public abstract Integer getLogSource();

    @Nullable
    public abstract String getLogSourceName();

    @Nullable
    public abstract QosTier getQosTier();

    public abstract long getRequestTimeMs();

    public abstract long getRequestUptimeMs();
}
