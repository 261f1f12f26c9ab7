/*
 * Wraps a list of log requests as one encodable value and supplies the JSON encoder that
 * serializes it.
 */
package transport.log;

import androidx.annotation.NonNull;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import marker.ValueClassMarker;

import java.util.List;

@ValueClassMarker
@Encodable
public abstract class BatchedLogRequest {
    /**
     * Serialized under the JSON key logRequest.
     */
    @NonNull
    @Encodable.Field(name = "logRequest")
    public abstract List<LogRequest> getLogRequest();

    @NonNull
    public static BatchedLogRequest fromLogRequests(@NonNull List<LogRequest> logRequests) {
        return new BatchedLogRequestImpl(logRequests);
    }

    @NonNull
    public static DataEncoder createJsonEncoder() {
        // Uses the generated encoder configuration, and with ignoreNullValues set, fields whose
        // value is null are left out of the JSON instead of written as null.
        return new JsonDataEncoderBuilder().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true).build();
    }
}
