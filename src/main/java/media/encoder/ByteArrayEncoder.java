/*
 * Encodes video from byte arrays instead of a surface. Frames are queued from any thread, and
 * prepareEncoder builds a buffer-input format using the chosen color format. Each feedInputBuffer
 * call copies at most one queued frame into a codec input buffer, stamped with the current
 * monotonic time.
 */
package media.encoder;

import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import encoding.BaseEncoder;
import encoding.EncoderListener;

import api.VideoEncoderApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * non surface input mode
 */
public class ByteArrayEncoder extends
        BaseEncoder<ByteArrayEncoder, EncoderListener>
        implements VideoEncoderApi<ByteArrayEncoder> {
    /**
     * Marked as available only from API level M onward, as COLOR_FORMAT_SECONDARY is.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static final int COLOR_FORMAT_TERTIARY = 2135181448;
    public static final int COLOR_FORMAT_PRIMARY = 2135033992;
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static final int COLOR_FORMAT_SECONDARY = 2135042184;

    public final ConcurrentLinkedQueue<byte[]> pendingInput = new ConcurrentLinkedQueue<>();
    /**
     * Stays 0 unless setColorFormat is called before prepareEncoder, which reads it.
     */
    public int colorFormat;

    @Override public ByteArrayEncoder self() {return this;}

    @Override public ByteArrayEncoder queueData(@NonNull byte[] data) {
        if (data == null) return self();
        pendingInput.offer(data);
        return self();
    }

    @Override public ByteArrayEncoder setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
        return self();
    }

    @Override public ByteArrayEncoder prepareEncoder() throws IOException {
        format = createBufferInputFormat(colorFormat);
        return super.prepareEncoder();
    }

    @Override public boolean feedInputBuffer(@NonNull MediaCodec codec, int index)
            throws Exception {
        long timeoutUs = 1_000; // TODO consider the timeout
        // The passed codec and index are not used; an input buffer is dequeued from this encoder's
        // own codec, waiting up to 1 ms.
        int inputBufferIndex = this.codec.dequeueInputBuffer(timeoutUs);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = this.codec.getInputBuffer(inputBufferIndex);
            byte[] data = pendingInput.poll();
            int length = data == null ? 0 : data.length;
            if (inputBuffer != null && length > 0) {
                inputBuffer.put(data);
            }
            // With nothing queued a zero-length buffer is submitted; the timestamp is
            // System.nanoTime() converted to microseconds.
            this.codec.queueInputBuffer(inputBufferIndex, 0, length, System.nanoTime() / 1000, 0);
        }
        return false;
    }
}
