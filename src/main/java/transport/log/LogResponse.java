/*
 * Holds the wait, in milliseconds, that the server asks for before the next request, and parses
 * that value from a JSON reply.
 */
package transport.log;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import marker.ValueClassMarker;

import java.io.IOException;
import java.io.Reader;

@ValueClassMarker
public abstract class LogResponse {

    public static final String TAG = "LogResponseInternal";

    /**
     * Wraps the number in LogResponseImpl unchanged, zero and negative values included.
     */
    public static LogResponse createFromWaitMillis(long j) {
        return new LogResponseImpl(j);
    }

    public abstract long getNextRequestWaitMillis();

    @NonNull
    public static LogResponse parse(@NonNull Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long j;
                    // The wait time may arrive either as a JSON string or as a number
                    if (jsonReader.peek() == JsonToken.STRING) {
                        j = Long.parseLong(jsonReader.nextString());
                    } else {
                        j = jsonReader.nextLong();
                    }
                    return createFromWaitMillis(j);
                }
                jsonReader.skipValue();
            }
            // Reached only when the object ends without that member.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the Reader passed in, on success and on failure.
            jsonReader.close();
        }
    }
}
