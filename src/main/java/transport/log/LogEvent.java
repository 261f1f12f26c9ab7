/*
 * Describes one log event as a value read through abstract getters and filled through an abstract
 * builder whose concrete class comes from LogEventImpl. Callers start from builder() or from one
 * of two factories that preset a source-extension field, then call setters and build(). Getters
 * marked nullable may return null, while the three long values are primitives and always hold a
 * number.
 */
package transport.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import marker.ValueClassMarker;

@ValueClassMarker
public abstract class LogEvent {

    @ValueClassMarker.Builder
    public static abstract class LogEventBuilder {

        public LogEventBuilder() {
        }

        @NonNull
        public abstract LogEvent build();

        /**
         * Takes a boxed Integer, so the event code can be left absent by passing null.
         */
        @NonNull
        public abstract LogEventBuilder setEventCode(@Nullable Integer num);

        @NonNull
        public abstract LogEventBuilder setEventTimeMs(long j);

        @NonNull
        public abstract LogEventBuilder setEventUptimeMs(long j);

        @NonNull
        public abstract LogEventBuilder setNetworkConnectionInfo(@Nullable NetworkConnectionInfo networkConnectionInfo);

        @NonNull
        public abstract LogEventBuilder setSourceExtension(@Nullable byte[] bArr);

        @NonNull
        public abstract LogEventBuilder setSourceExtensionJsonProto3(@Nullable String str);

        @NonNull
        public abstract LogEventBuilder setTimezoneOffsetSeconds(long j);
    }

    public LogEvent() {
    }

    @Nullable
    public abstract Integer getEventCode();

    public abstract long getEventTimeMs();

    public abstract long getEventUptimeMs();

    @Nullable
    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    @Nullable
    public abstract byte[] getSourceExtension();

    @Nullable
    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    @NonNull
    public static LogEventBuilder builder() {
        return new LogEventImpl.LogEventBuilderImpl();
    }

    @NonNull
    public static LogEventBuilder builderWithSourceExtension(@NonNull String str) {
        LogEventImpl.LogEventBuilderImpl builder = new LogEventImpl.LogEventBuilderImpl();
        builder.sourceExtensionJsonProto3 = str;
        return builder;
    }

    @NonNull
    public static LogEventBuilder builderWithSourceExtensionJsonProto3(@NonNull byte[] bArr) {
        LogEventImpl.LogEventBuilderImpl builder = new LogEventImpl.LogEventBuilderImpl();
        builder.sourceExtension = bArr;
        return builder;
    }
}
