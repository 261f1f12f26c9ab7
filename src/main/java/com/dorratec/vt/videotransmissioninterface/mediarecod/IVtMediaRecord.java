package com.dorratec.vt.videotransmissioninterface.mediarecod;

import com.dorratec.vt.videotransmissioninterface.mediarecod.callback.OnVtMediaRecordListener;

import java.io.FileDescriptor;

/**
 * 音视频录制对外
 * 使用示例
 * //设置参数
 * mediaRecord.setVideoSize(1280,720);
 * //准备并开始
 * mediaRecord.prepare();
 * mediaRecord.start();
 * //实时传递数据
 * mediaRecord.offerAudioData(byte[]);
 * mediaRecord.offerVideoData(byte[]);
 * //停止后释放
 * mediaRecord.stop();
 */
public interface IVtMediaRecord {

    /**
     * 录制的mp4保存路径
     */
    void setOutputFile(String path);

    /**
     * 录制的mp4保存
     */
    void setOutputFd(FileDescriptor fd);

    /**
     * 是否混音音频轨迹
     */
    void containsAudio(boolean audio);

    /**
     * 是否混音视频轨迹
     */
    void containsVideo(boolean video);

    /**
     * 相机设置 视频类型
     */
    void setVideoType(int type);

    /**
     * 设置视频分辨率
     */
    void setVideoSize(int cols, int rows);

    /**
     * 设置视频帧率
     */
    void setVideoFrameRate(int fps);

    /**
     * 设置视频比特率
     */
    void setVideoBitRate(int bitRate);

    /**
     * 设置音频采样率
     */
    void setAudioSampleRate(int sampleRate);

    /**
     * 设置音频比特率
     */
    void setAudioBitRate(int bitRate);

    /**
     * 设置音频声道
     */
    void setAudioChannelCount(int channels);

    /**
     * 设置视频关键帧
     * @param interval 关键帧间隔，单位是s
     */
    void setVideoIFrameInterval(int interval);

    /**
     * 设置视频录屏采样帧率
     */
    void setVideoCaptureRate(double videoCaptureRate);

    /**
     * 设置监听
     */
    void setOnMediaRecordListener(OnVtMediaRecordListener listener);

    /**
     * 准备录制
     */
    void prepare();

    /**
     * 开始录制
     */
    void start();

    /**
     * 停止录制，和prepare一起释放资源，开始时必须使用prepare启动
     */
    void stop();

    /**
     * 录制暂停
     */
    void pause();

    /**
     * 录制恢复
     */
    void resume();

    /**
     * 是否录制开始
     */
    boolean isRecordStart();

    /**
     * 添加视频数据
     */
    void offerVideoData(byte[] videoData);

    /**
     * 添加视频数据
     */
    void offerVideoData(byte[] videoData, boolean isKeyFrame);

    /**
     * 添加音频数据
     */
    void offerAudioData(byte[] audioData);

    /**
     * 添加音频数据
     */
    void offerAudioData(byte[] audioData, boolean isAudioType);
}
