package callback;

import androidx.annotation.Nullable;

/**
 * Receives a failure's message, cause and numeric code; message and throwable may be null.
 */
public interface ErrorCallback {
    void onError(@Nullable String message, @Nullable Throwable throwable, int code);
}
