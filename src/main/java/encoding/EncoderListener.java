/*
 * Adds encoder events on top of BaseListener. An implementer must supply onOutputBuffer and
 * onCompleted, while onFirstFrame and onFrameEncoded do nothing unless overridden.
 */
package encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import listener.BaseListener;

import java.nio.ByteBuffer;

/**
 * Events of an encoder. The encode loops report the end and the output format under their own
 * names, which lead to onCompleted and onFormatChanged.
 */
public interface EncoderListener extends BaseListener {
    /**
     * Called on the codec thread before the buffer goes back to the codec.
     */
    void onOutputBuffer(@NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo);

    /**
     * This is the single end-of-encode hook, reached through both onComplete and onEncodeFinished.
     */
    void onCompleted();

    @Override
    default void onComplete() {
        onCompleted();
    }

    default void onEncodeFinished() {
        onCompleted();
    }

    default void onOutputFormatChanged(@NonNull MediaFormat format) {
        onFormatChanged(format);
    }

    default void onFirstFrame() {
    }

    default void onFrameEncoded(long presentationTimeUs, int flags) {
    }
}
