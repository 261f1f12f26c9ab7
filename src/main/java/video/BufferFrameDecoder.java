/*
 * Decoder that hands each output buffer, with its presentation time and flags, straight to the
 * listener through runOnListener; nothing is called when no listener is set.
 */
package video;

import android.media.MediaCodec;

import video.base.AbstractDecoder;
import video.base.PopItemView;

/**
 * 视频帧传输，直接返回成帧数据
 */
public class BufferFrameDecoder extends AbstractDecoder<BufferFrameDecoder, PopItemView> {

    @Override
    public BufferFrameDecoder self() {
        return this;
    }

    /**
     * 输出缓冲区处理，将已编码的视频帧缓冲区推送到外部
     *
     * @param output 输出缓冲区
     * @param buffer 已编码的帧数据
     */
    @Override
    public void onOutputBuffer(MediaCodec.BufferInfo output, final byte[] buffer) {
        if (listener != null) {
            runOnListener(() -> listener.onFrame(buffer, output.presentationTimeUs, output.flags));
        }
    }
}
