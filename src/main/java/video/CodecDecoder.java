/*
 * MediaCodec decoder whose decoded output goes both to an optional frame callback and to an
 * AudioPlayer, which prepareCodec starts with the codec format. Feeding input drains the pending
 * queue and submits only the newest buffer, stamped with the current time in microseconds.
 */
package video;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import app.audio.AudioPlayer;
import listener.BaseListener;
import video.base.AbstractDecoder;
import video.frame.FrameCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 使用MediaCodec解码，输出同时写入bufferQueue
 */
public class CodecDecoder extends AbstractDecoder<CodecDecoder, BaseListener> {
    public FrameCallback frameCallback;
    public final AudioPlayer bufferQueue = new AudioPlayer();

    @Override
    public CodecDecoder prepareCodec() throws IOException {
        super.prepareCodec();
        bufferQueue.start(format);
        return self();
    }

    @Override
    public CodecDecoder self() {
        return this;
    }

    /**
     * 设置Frame监听回调
     */
    public CodecDecoder setFrameCallback(FrameCallback callback) {
        this.frameCallback = callback;
        return self();
    }

    /**
     * 输入缓冲区处理，只取待处理队列中最新的一帧放入编码缓冲区
     *
     * @param codec       编码器
     * @param inputBufId  输入缓冲区ID，小于0时自行申请
     */
    @Override
    public boolean feedInputBuffer(@NonNull final MediaCodec codec, final int inputBufId)
            throws Exception {
        byte[] dataBuffer = nextBuffer();
        // Only the newest is kept: pending A, B, C gives A first, then B, then C, and only C is
        // queued.
        while (!pendingBuffers.isEmpty()) {
            byte[] buffer = nextBuffer();
            if (buffer != null) dataBuffer = buffer;
        }
        int bufSize = dataBuffer == null ? 0 : dataBuffer.length;
        // With a given id even empty input is queued, size 0; without one, empty input returns
        // before dequeuing.
        if (inputBufId >= 0) {
            final ByteBuffer buffer = codec.getInputBuffer(inputBufId);
            if (null != buffer && bufSize > 0) buffer.put(dataBuffer);
            // 使用System.nanoTime()/1000作为pts
            codec.queueInputBuffer(inputBufId, 0, bufSize, System.nanoTime() / 1000, 0);
            return false;
        }
        if (bufSize == 0) return false;
        // Waits up to 1000 microseconds for a free input buffer; if none comes, the frame already
        // taken from the queue is lost.
        final int id = codec.dequeueInputBuffer(1000);
        if (id < 0) return false;
        final ByteBuffer buffer = codec.getInputBuffer(id);
        if (null != buffer) buffer.put(dataBuffer);
        codec.queueInputBuffer(id, 0, bufSize, System.nanoTime() / 1000, 0);
        return false;
    }

    /**
     * 停止并释放资源
     */
    @Override
    public void release() {
        super.release();
        bufferQueue.release();
    }

    @Override
    public void onOutputBuffer(MediaCodec.BufferInfo output, byte[] buffer) {
        if (frameCallback != null) {
            // The callback gets its own copy, so it is unaffected by later changes to buffer,
            // which also goes to the player.
            final byte[] deepBuffer = Arrays.copyOf(buffer, buffer.length);
            runOnListener(() -> frameCallback.onFrame(
                    deepBuffer, output.presentationTimeUs, output.flags));
        }
        bufferQueue.write(buffer, buffer.length);
    }
}
