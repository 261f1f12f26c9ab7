package com.dorratec.vt.videotransmissioninterface.mediarecod.callback;

/**
 * Callbacks reporting recording completion, failure and mixing progress to the caller.
 */
public interface OnVtMediaRecordListener {
    /**
     * 录制完成
     * @param outPutFile 录制完成的保存地址
     */
    void onRecordCompleted(String outPutFile);

    /**
     * 录制出错
     * @param s 描述
     * @param e 错误
     */
    void onRecordFailure(String s, Exception e);

    /**
     * 内部音视频混音进度
     */
    void onRecording(long progress);
}
