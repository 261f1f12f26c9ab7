/*
 * The error callback shared by AudioCallback and H264Sink, which both extend it.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface FrameSink {
    void onError(@Nullable String message, @Nullable Throwable throwable, int code);
}
