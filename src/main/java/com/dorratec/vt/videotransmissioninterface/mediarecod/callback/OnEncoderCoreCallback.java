package com.dorratec.vt.videotransmissioninterface.mediarecod.callback;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * 编码核心监听
 **/
public interface OnEncoderCoreCallback {

    /**
     * 编码处理完成
     */
    void onEncodeCompleted();

    /**
     * 编码处理出错
     *
     * @param message   描述
     * @param throwable 错误
     */
    void onEncodeFailure(String message, Exception throwable);

    /**
     * 编码数据有效回调
     *
     * @param bytes      编码数据
     * @param bufferInfo 缓冲信息
     */
    void onEncodeOutputBufferAvailable(ByteBuffer bytes, MediaCodec.BufferInfo bufferInfo);

    /**
     * 编码格式切换
     *
     * @param mediaFormat 多媒体格式
     */
    void onEncodeOutputFormatChanged(MediaFormat mediaFormat);
}
