/*
 * Holds shared numeric constants for streaming: the chunk size, a retry limit, error codes and two
 * state values.
 */
package app.stream;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class StreamConstants {
    /**
     * Matches PacketBuffer's default chunkSize of 1453 bytes.
     */
    public static final int DEFAULT_CHUNK_SIZE = 1453;
    public static final int MAX_RETRIES = 5;

    public static final int ERROR_TIMEOUT = 20000;
    public static final int ERROR_NOT_FOUND = 20200;
    /**
     * Evaluates to 20300.
     */
    public static final int ERROR_SERVER = ERROR_NOT_FOUND + 100;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * SOURCE retention means this annotation exists only in source and is gone from compiled
     * classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }
}
