/*
 * Decoder that builds a default MediaFormat from the video type when no format is set, and hands
 * each output buffer with its timestamp and flags to the listener, if any. Without a format,
 * setVideoType must come before prepareCodec, or IllegalArgumentException is thrown.
 */
package video;

import android.media.MediaCodec;

import app.audio.VideoDecoderFactory;
import video.base.AbstractVideoProcessor;
import video.base.PopItemView;

import java.io.IOException;

/**
 * 按视频类型创建默认格式的解码器
 */
public class TypedVideoDecoder extends AbstractVideoProcessor<TypedVideoDecoder, PopItemView> {

    @Override
    public TypedVideoDecoder prepareCodec() throws IOException {
        if (this.format == null) {
            if (this.videoType == null) {
                throw new IllegalArgumentException("call setVideoType first");
            }
            this.format = VideoDecoderFactory.createDefaultVideoFormat(this.videoType);
            return super.prepareCodec();
        } else {
            // An existing format is used unchanged; the base result is ignored and this decoder is
            // returned.
            super.prepareCodec();
            return self();
        }
    }

    @Override
    public TypedVideoDecoder self() {
        return this;
    }

    /**
     * 输出缓冲区就绪事件
     *
     * @param output 输出缓冲区
     * @param buffer 已编码的帧数据
     */
    @Override
    public void onOutputBuffer(final MediaCodec.BufferInfo output, final byte[] buffer) {
        if (listener != null) {
            runOnListener(() -> listener.onFrame(buffer, output.presentationTimeUs, output.flags));
        }
    }
}
