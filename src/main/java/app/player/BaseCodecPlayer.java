/*
 * Adapts the processor callbacks to the player contract. feedInputBuffer and processOutput forward
 * to fillInputBuffer and handleOutputBuffer, which subclasses supply. prepareCodec falls back to
 * the mediaFormat field when the inherited format is still null, so mediaFormat must be assigned
 * before prepareCodec for the track format to be used.
 */
package app.player;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.BaseListener;
import video.base.AbstractVideoProcessor;

import java.io.IOException;

/**
 * The decoder base of the file players: the track format found in the source becomes the codec's
 * format, and input and output go through fillInputBuffer and handleOutputBuffer.
 */
public abstract class BaseCodecPlayer<T extends BaseCodecPlayer<T, X>, X extends BaseListener>
        extends AbstractVideoProcessor<T, X> implements CodecPlayer<T, X> {

    /**
     * The MIME type, or its prefix ("video/"), of the track to play.
     */
    public String mimeType;
    @Nullable
    public MediaFormat mediaFormat;
    public boolean needRender = true;
    public boolean renderOutput = true;

    /**
     * The int argument is not read.
     */
    public BaseCodecPlayer(int unused) {
    }

    public T setMimePrefix(String prefix) {
        this.mimeType = prefix;
        // Returns self(), so calls chain in the subclass's own type T.
        return self();
    }

    @Override
    public T prepareCodec() throws IOException {
        if (format == null) {
            // Only fills a missing format; a format that was set earlier is kept.
            format = mediaFormat;
        }
        return super.prepareCodec();
    }

    @Override
    public T reset() {
        return self();
    }

    public final void post(@NonNull Runnable runnable) {
        runOnListener(runnable);
    }

    public void notifyError(@Nullable String message, @Nullable Throwable throwable, int code) {
        reportError(message, throwable, code);
    }

    @Override
    public boolean feedInputBuffer(@NonNull MediaCodec codec, int inputBufId) {
        return fillInputBuffer(codec, inputBufId);
    }

    @Override
    public boolean processOutput(@NonNull MediaCodec codec, int outIndex, @NonNull MediaCodec.BufferInfo bufferInfo) {
        return handleOutputBuffer(codec, outIndex, bufferInfo);
    }

    /**
     * Shows the buffer on the output surface.
     */
    public boolean renderOutputBuffer(@NonNull MediaCodec codec, int index) {
        // renderOutput decides what happens to the buffer: true sends it to the surface, and false
        // only releases it. The method always returns false.
        codec.releaseOutputBuffer(index, renderOutput);
        return false;
    }
}
