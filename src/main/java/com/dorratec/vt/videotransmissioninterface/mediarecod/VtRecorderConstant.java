package com.dorratec.vt.videotransmissioninterface.mediarecod;

/**
 * 视频录制宏定义
 */
public final class VtRecorderConstant {

    /**
     * 视频比特率
     */
    public static final int VIDEO_BITRATE = 16000000;

    /**
     * 视频帧率
     */
    public static final int VIDEO_FRAME_RATE = 24;

    /**
     * 视频宽
     */
    public static final int VIDEO_WIDTH = 1920;

    /**
     * 视频高
     */
    public static final int VIDEO_HEIGHT = 1080;

    /**
     * 视频间距时间 s
     */
    public static final int VIDEO_KEY_I_FRAME_INTERVAL = 1;

    /**
     * 音频比特率
     */
    public static final int AUDIO_BITRATE = 256000;

    /**
     * 音频声道数量
     */
    public static final int AUDIO_CHANNEL_COUNT = 2;

    /**
     * 音频采样率
     */
    public static final int AUDIO_SAMPLE_RATE = 48000;
}
