/*
 * Declares codec and player events with no-op defaults and adds error reporting through the
 * ErrorCallback it extends. EncoderListener builds on it and routes onComplete to its own
 * onCompleted.
 */
package listener;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import callback.ErrorCallback;

/**
 * Events of a codec (BaseCodec, CodecCallback) and of the players built on it; each has an empty
 * default, so a listener overrides only the ones it needs.
 */
public interface BaseListener extends ErrorCallback {
    default void onFormatChanged(@NonNull MediaFormat format) {
    }

    default void onFirstOutput() {
    }

    default void onOutput(long presentationTimeUs, int flags) {
    }

    default void onComplete() {
    }

    default void onRenderStart() {
    }

    default void onProgress(long timestamp, int extra) {
    }

    default void onFormatReady(@NonNull MediaFormat format) {
    }

    default void onStreamEnd() {
    }
}
