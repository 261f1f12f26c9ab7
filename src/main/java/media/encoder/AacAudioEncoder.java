/*
 * Encodes queued PCM chunks to AAC. Callers queue byte arrays, and prepare builds an AAC-LC format
 * from the current sample rate, channel count and bit rate and derives the byte rate. Each
 * feedInputBuffer call then moves at most one queued chunk into a codec input buffer. Timestamps
 * come from the running count of queued bytes, so the first buffer is stamped 0 and each later one
 * from the bytes queued before it.
 */
package media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import encoding.AudioEncoderBase;
import encoding.EncoderListener;

import api.AudioEncoderApi;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AacAudioEncoder extends AudioEncoderBase<AacAudioEncoder, EncoderListener>
    implements AudioEncoderApi<AacAudioEncoder> {
    public static final String AAC_MIME_TYPE = "audio/mp4a-latm";

    public int sampleRate = 48_000;
    public int channelCount = 2;
    public int bitRate = 256_000;

    public long bytesPerSecond;
    /**
     * Filled from any thread by queuePcmData and drained by feedInputBuffer, one array per input
     * buffer.
     */
    public final ConcurrentLinkedQueue<byte[]> pendingInput = new ConcurrentLinkedQueue<>();
    public long bytesQueued = 0;
    public long presentationTimeUs = 0;

    @Override public AacAudioEncoder self() {
        return this;
    }

    @Override public AacAudioEncoder queuePcmData(@NonNull byte[] pcmData) {
        if (pcmData == null) return self();
        pendingInput.offer(pcmData);
        return self();
    }

    // AAC encoder format
    private MediaFormat createAacFormat() {
        // The inherited name is used as the MIME type when it is set, with AAC as the fallback.
        MediaFormat format = MediaFormat.createAudioFormat(TextUtils.isEmpty(
            name) ? AAC_MIME_TYPE : name, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE,
            MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        return format;
    }

    @Override public boolean feedInputBuffer(@NonNull MediaCodec codec, int index)
        throws Exception {
        // With a negative index an input buffer is dequeued, waiting up to 1 ms; if none is free
        // the call does nothing.
        if (index < 0) index = codec.dequeueInputBuffer(1_000);
        if (index >= 0) {
            ByteBuffer buffer = this.codec.getInputBuffer(index);
            byte[] data = pendingInput.poll();
            int length = data == null ? 0 : data.length;
            if (buffer != null && length > 0) {
                buffer.put(data);
            }
            // When the queue is empty a zero-length buffer is still queued, and the timestamp
            // stays unchanged.
            bytesQueued += length; // total bytes put to MediaCodec
            this.codec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);
            // Sets the time for the next buffer: for stereo at 48 kHz bytesPerSecond is 96000, so
            // after 9600 bytes this gives 4800 * 1000000 / 96000 = 50000 µs.
            double bytesPerFrame = bytesQueued / 2.0;
            presentationTimeUs = (long) (bytesPerFrame * 1_000_000 / bytesPerSecond);
        }
        return false;
    }

    @Override public AacAudioEncoder prepare() {
        format = createAacFormat();
        // This reduces to channelCount * sampleRate; feedInputBuffer divides by it, so prepare
        // must run before any feeding.
        bytesPerSecond = channelCount * 8 * sampleRate / 8;
        return super.prepare();
    }

    @Override public AacAudioEncoder setBitRate(int bitRate) {
        // Non-positive values are ignored, and these setters only affect a format built by a later
        // prepare.
        if (bitRate <= 0) return self();
        this.bitRate = bitRate;
        return self();
    }

    @Override public AacAudioEncoder setChannelCount(int channelCount) {
        if (channelCount <= 0) return self();
        this.channelCount = channelCount;
        return self();
    }

    @Override public AacAudioEncoder setSampleRate(int sampleRate) {
        if (sampleRate <= 0) return self();
        this.sampleRate = sampleRate;
        return self();
    }
}
