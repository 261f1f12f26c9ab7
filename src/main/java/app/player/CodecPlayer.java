/*
 * Contract for decoder-driven players. prepare, start and reset return T, so calls can be chained
 * on the concrete type.
 */
package app.player;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import listener.BaseListener;

/**
 * A decoder that plays a media source: it fills its own input and handles each output buffer.
 */
public interface CodecPlayer<T extends CodecPlayer<T, X>, X extends BaseListener> {
    T prepare();

    T start();

    T reset();

    void release();

    boolean fillInputBuffer(@NonNull MediaCodec codec, int inputBufIndex);

    boolean handleOutputBuffer(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info);
}
