/*
 * Feeds encoded frames to a MediaCodec decoder and hands on what it decodes. feed stores frames in
 * pendingBuffers, processInput stores input buffer ids in freeInputs, and queuePending pairs the
 * two, oldest first, from whichever thread arrives. prepare picks decoder mode, runs the
 * prepareCodec hook and then the base preparation; configureCodec passes the surface to configure,
 * so it must be set before the codec is configured. Output is rendered to that surface, or copied
 * out to onOutputBuffer when there is none, and listener calls go through runOnListener.
 */
package video.base;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.audio.MediaUtil;
import listener.BaseListener;
import video.core.Codec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A MediaCodec decoder fed with encoded frames through {@link #feed(byte[])}. Its output goes to
 * the output surface when one is set, otherwise to {@link #onOutputBuffer}.
 */
public abstract class AbstractDecoder<T extends AbstractDecoder<T, X>, X extends BaseListener> extends Codec<T, X> {

    /**
     * Frames waiting for an input buffer; once bufferCount are waiting, the oldest is dropped.
     */
    public final LinkedBlockingQueue<byte[]> pendingBuffers = new LinkedBlockingQueue<>();
    /**
     * Input buffers the codec has handed over that wait for a frame.
     */
    public final Queue<Integer> freeInputs = new ConcurrentLinkedQueue<>();
    /**
     * Up to 30 frames wait by default; setBufferCount changes the limit, and a limit of 0 or less
     * still leaves one frame waiting after each feed.
     */
    public int bufferCount = 30;
    @Nullable
    public X listener;
    @Nullable
    public Surface surface;
    @Nullable
    public MediaFormat outputFormat;

    @Override
    public T setCallback(X codecCallback) {
        this.listener = codecCallback;
        return super.setCallback(codecCallback);
    }

    public T setFormat(MediaFormat format) {
        this.format = format;
        return self();
    }

    @Override
    public T setOutputSurface(@Nullable Surface surface, boolean isOutputSurface) {
        // A surface given with isOutputSurface false is dropped, so output is then copied to
        // onOutputBuffer instead of rendered.
        this.surface = isOutputSurface ? surface : null;
        return self();
    }

    @Override
    public T setVideoType(String videoType) {
        return self();
    }

    @Override
    public boolean updateConfig(byte[] sps, byte[] pps, byte[] hevcCsd) {
        // Never asks for a rebuild; parameter sets are not kept here.
        return false;
    }

    @Override
    public T setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
        return self();
    }

    /**
     * Runs before the codec is created from {@link #format}; subclasses build or check it here.
     */
    public T prepareCodec() throws IOException {
        return self();
    }

    @Override
    public T prepare() {
        mode = determineMode();
        try {
            prepareCodec();
        } catch (IOException e) {
            // On failure the base prepare is skipped and the error goes out with code -10101.
            reportError("codec prepare error", e, -10101);
            return self();
        }
        return super.prepare();
    }

    @Override
    public int determineMode() {
        return MODE_DECODER;
    }

    @Nullable
    @Override
    public MediaCodec createCodec(@NonNull MediaFormat format) throws IOException {
        return MediaUtil.createDecoderByFormat(format);
    }

    @Override
    public void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        codec.configure(format, surface, null, 0);
    }

    @Override
    public T feed(byte[] data) {
        // When the queue is full the oldest frame goes: with bufferCount 30 and 30 waiting, one is
        // polled and the new one makes 30 again.
        if (pendingBuffers.size() >= bufferCount) {
            pendingBuffers.poll();
        }
        pendingBuffers.offer(data);
        MediaCodec current = codec;
        // The codec is read once into a local so a concurrent release can't swap it between the
        // check and the call.
        if (current != null && isWaitingState()) {
            try {
                queuePending(current);
            } catch (Exception e) {
                // the codec was released meanwhile; the frame stays queued for the next codec
            }
        }
        return self();
    }

    @Nullable
    public byte[] nextBuffer() {
        return pendingBuffers.poll();
    }

    /**
     * Keeps the input buffer the codec hands in (or asks for one when inputBufId is negative) and
     * fills the free buffers with waiting frames, oldest first.
     */
    public boolean feedInputBuffer(@NonNull MediaCodec codec, int inputBufId) throws Exception {
        if (inputBufId < 0) {
            // Asks for a buffer only when frames wait, with a 1000 µs timeout, so no buffer is
            // held while there is nothing to put in it; a result of -1 keeps nothing.
            inputBufId = pendingBuffers.isEmpty() ? -1 : codec.dequeueInputBuffer(1000);
        }
        if (inputBufId >= 0) {
            freeInputs.offer(inputBufId);
        }
        queuePending(codec);
        return false;
    }

    /**
     * Synchronized because feed and the codec's input path both call it; the lock keeps each id
     * and frame paired once, and the loop stops when either queue runs dry.
     */
    public final synchronized void queuePending(@NonNull MediaCodec codec) {
        while (!freeInputs.isEmpty() && !pendingBuffers.isEmpty()) {
            int id = freeInputs.poll();
            byte[] data = nextBuffer();
            ByteBuffer buffer = codec.getInputBuffer(id);
            if (buffer != null) {
                buffer.put(data);
            }
            // The timestamp is the time of queueing in microseconds, not a time carried by the
            // frame.
            codec.queueInputBuffer(id, 0, data.length, System.nanoTime() / 1000, 0);
        }
    }

    @Override
    public boolean processInput(@NonNull MediaCodec codec, int inIndex) throws Exception {
        return feedInputBuffer(codec, inIndex);
    }

    /**
     * Renders the buffer to the output surface, or hands its bytes to onOutputBuffer without one.
     * Returns true at the end of the stream.
     */
    @Override
    public boolean processOutput(@NonNull MediaCodec codec, int outIndex, @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception {
        // Copies size bytes starting at the buffer's offset; empty buffers reach no one, and the
        // buffer is rendered only when a surface is set.
        if (surface == null && bufferInfo.size > 0) {
            ByteBuffer output = codec.getOutputBuffer(outIndex);
            byte[] bytes = new byte[bufferInfo.size];
            if (output != null) {
                output.position(bufferInfo.offset);
                output.get(bytes);
            }
            onOutputBuffer(bufferInfo, bytes);
        }
        codec.releaseOutputBuffer(outIndex, surface != null);
        return (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    public void onOutputBuffer(MediaCodec.BufferInfo output, byte[] buffer) {
    }

    @Override
    public void onFormatChanged(@NonNull MediaFormat format) {
        this.outputFormat = format;
    }

    /**
     * The sample rate of the decoded output, or of the input before the output format is known.
     */
    public int getSampleRate() {
        // The output format, once onFormatChanged has stored it, takes precedence; 0 is passed as
        // the default when neither format has the key.
        return MediaUtil.getIntOrDefault(outputFormat != null ? outputFormat : format, MediaFormat.KEY_SAMPLE_RATE, 0);
    }

    public int getChannelCount() {
        return MediaUtil.getIntOrDefault(outputFormat != null ? outputFormat : format, MediaFormat.KEY_CHANNEL_COUNT, 0);
    }

    public final void runOnListener(@NonNull Runnable runnable) {
        // With no listener the runnable is dropped rather than posted.
        if (listener != null) {
            postToCallback(runnable);
        }
    }

    @Override
    public void release() {
        super.release();
        // Ids in freeInputs belong to the released codec, so they are cleared; waiting frames stay
        // for the next codec.
        freeInputs.clear();
    }
}
