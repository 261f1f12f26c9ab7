/*
 * Records encoded audio and video into one output through a single shared instance. Callers set
 * encoder and output settings, call prepare(), which builds a VideoMuxer and the requested encoder
 * cores, then call start(). Raw frames pushed through offerVideoData and offerAudioData go to the
 * encoders. The encoder callbacks feed results back here: each reported output format becomes a
 * muxer track, and encoded buffers are written once the muxer has started. When every requested
 * stream reports completion, the muxer is released and the listener is told. mRecordStatus is the
 * shared state that gates feeding, writing and isRecordStart().
 */
package com.dorratec.vt.vtplayer.mediarecod;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.dorratec.vt.videotransmissioninterface.mediarecod.IVtMediaRecord;
import com.dorratec.vt.videotransmissioninterface.mediarecod.callback.OnEncoderCoreCallback;
import com.dorratec.vt.videotransmissioninterface.mediarecod.callback.OnVtMediaRecordListener;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.Arrays;

import timber.log.Timber;

public class VtMediaRecord implements IVtMediaRecord {

    /**
     * Recording stages in ascending order; checks use < and >=, so a later stage also passes every
     * check for an earlier one.
     */
    private static final int RECORD_STATUS_UN_INIT = 0;
    private static final int RECORD_STATUS_INIT = 1;
    private static final int RECORD_STATUS_START = 3;
    private static final int RECORD_STATUS_RUNNING = 4;
    /**
     * Volatile because it is both read and written from the public methods and from encoder
     * callbacks, which may run on other threads.
     */
    private volatile int mRecordStatus = RECORD_STATUS_UN_INIT;

    private int mVideoType;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoFps;
    private int mVideoBitRate;
    private int mFrameInterval;
    private double mVideoCaptureRate;
    private int mAudioSampleRate;
    private int mAudioChannelCount;
    private int mAudioBitRate;
    private VideoMuxer mVideoMuxer;
    private boolean mContainsAudio;
    private boolean mContainsVideo;
    /**
     * Muxer track indexes; they stay -1 until the matching encoder reports its output format in
     * formatChange, and reset() sets them back to -1.
     */
    private int mAudioTrackId = -1;
    private int mVideoTrackId = -1;
    private String mOutputFile;
    private FileDescriptor mFd;
    /**
     * Set by the encoder completion callbacks; encodeCompleted() finishes the recording only once
     * each stream flagged in mContainsAudio or mContainsVideo has its flag set.
     */
    private boolean audioCompleted;
    private boolean videoCompleted;
    private OnVtMediaRecordListener mMediaRecordListener;
    private AudioEncoderCore mAudioEncoderCore;
    private VideoEncoderCore mVideoEncoderCore;

    /**
     * Routes audio encoder events: output buffers go to the audio track, and encoder failures do a
     * full release (reset true).
     */
    private final OnEncoderCoreCallback mAudioCallback = new OnEncoderCoreCallback() {
        @Override
        public void onEncodeOutputFormatChanged(MediaFormat newFormat) {
            formatChange(newFormat);
        }

        @Override
        public void onEncodeOutputBufferAvailable(ByteBuffer buffer, MediaCodec.BufferInfo info) {
            writeData(mAudioTrackId, buffer, info);
        }

        @Override
        public void onEncodeCompleted() {
            audioCompleted = true;
            encodeCompleted();
        }

        @Override
        public void onEncodeFailure(String msg, Exception e) {
            encodeFailure(msg, e, true);
        }
    };
    /**
     * Same routing as mAudioCallback but for the video track; only buffers written with the video
     * track id raise onRecording.
     */
    private final OnEncoderCoreCallback mVideoCallback = new OnEncoderCoreCallback() {
        @Override
        public void onEncodeOutputFormatChanged(MediaFormat newFormat) {
            formatChange(newFormat);
        }

        @Override
        public void onEncodeOutputBufferAvailable(ByteBuffer buffer, MediaCodec.BufferInfo info) {
            writeData(mVideoTrackId, buffer, info);
        }

        @Override
        public void onEncodeCompleted() {
            videoCompleted = true;
            encodeCompleted();
        }

        @Override
        public void onEncodeFailure(String msg, Exception e) {
            encodeFailure(msg, e, true);
        }
    };

    /**
     * Lazy holder idiom: INSTANCE is built on the first getInstance() call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class VtMediaRecordHolder {
        private static final VtMediaRecord INSTANCE = new VtMediaRecord();
    }

    public static VtMediaRecord getInstance() {
        return VtMediaRecord.VtMediaRecordHolder.INSTANCE;
    }

    private VtMediaRecord() {
    }

    @Override
    public void setVideoType(int type) {
        this.mVideoType = type;
    }

    @Override
    public void setVideoSize(int width, int height) {
        this.mVideoWidth = width;
        this.mVideoHeight = height;
    }

    @Override
    public void setVideoFrameRate(int fps) {
        this.mVideoFps = fps;
    }

    @Override
    public void setVideoCaptureRate(double rate) {
        this.mVideoCaptureRate = rate;
    }

    @Override
    public void setVideoBitRate(int bitRate) {
        this.mVideoBitRate = bitRate;
    }

    @Override
    public void setVideoIFrameInterval(int frameInterval) {
        this.mFrameInterval = frameInterval;
    }

    @Override
    public void setAudioSampleRate(int sampleRate) {
        this.mAudioSampleRate = sampleRate;
    }

    @Override
    public void setAudioChannelCount(int channelCount) {
        this.mAudioChannelCount = channelCount;
    }

    @Override
    public void setAudioBitRate(int bitRate) {
        this.mAudioBitRate = bitRate;
    }

    @Override
    public void offerVideoData(byte[] data) {
        offerVideoData(data, false);
    }

    /**
     * Drops the frame when there is no video encoder (not prepared, or after stop()), recording
     * has not reached START, or data is null. With needCopy the encoder gets its own copy, so the
     * caller may reuse its buffer; otherwise the same array is handed over.
     */
    @Override
    public void offerVideoData(byte[] data, boolean needCopy) {
        if (mVideoEncoderCore == null || mRecordStatus < RECORD_STATUS_START || data == null) {
            return;
        }

        byte[] copyData = needCopy ? Arrays.copyOf(data, data.length) : data;
        mVideoEncoderCore.offerData(copyData);
    }

    @Override
    public void offerAudioData(byte[] data) {
        offerAudioData(data, false);
    }

    /**
     * Same gating and copy rule as offerVideoData, applied to the audio encoder.
     */
    @Override
    public void offerAudioData(byte[] data, boolean needCopy) {
        if (mAudioEncoderCore == null || mRecordStatus < RECORD_STATUS_START || data == null) {
            return;
        }

        byte[] copyData = needCopy ? Arrays.copyOf(data, data.length) : data;
        mAudioEncoderCore.offerData(copyData);
    }

    @Override
    public void containsAudio(boolean containsAudio) {
        this.mContainsAudio = containsAudio;
    }

    @Override
    public void containsVideo(boolean containsVideo) {
        this.mContainsVideo = containsVideo;
    }

    @Override
    public void setOutputFile(String outputFile) {
        this.mOutputFile = outputFile;
    }

    @Override
    public void setOutputFd(FileDescriptor fd) {
        this.mFd = fd;
    }

    @Override
    public void setOnMediaRecordListener(OnVtMediaRecordListener listener) {
        this.mMediaRecordListener = listener;
    }

    /**
     * Needs either a non-empty path or a descriptor; otherwise it only logs and returns, leaving
     * status unchanged. All settings must be made before this call, because they are copied into
     * the new muxer and encoders here.
     */
    @Override
    public void prepare() {
        if (TextUtils.isEmpty(mOutputFile) && mFd == null) {
            Timber.i("录制视频文件保存地址不正确");
            return;
        }

        try {
            mVideoMuxer = new VideoMuxer();
            mVideoMuxer.setOutputFile(mOutputFile);
            mVideoMuxer.setOutputFd(mFd);
            mVideoMuxer.containsVideo(mContainsVideo);
            mVideoMuxer.containsAudio(mContainsAudio);
            mVideoMuxer.prepare();

            if (mContainsAudio) {
                mAudioEncoderCore = new AudioEncoderCore();
                mAudioEncoderCore.setCallback(mAudioCallback);
                mAudioEncoderCore.setSampleRate(mAudioSampleRate);
                mAudioEncoderCore.setChannelCount(mAudioChannelCount);
                mAudioEncoderCore.setBitRate(mAudioBitRate);
                mAudioEncoderCore.prepare();
            }

            if (mContainsVideo) {
                mVideoEncoderCore = new VideoEncoderCore();
                mVideoEncoderCore.setVideoType(mVideoType);
                mVideoEncoderCore.setCallback(mVideoCallback);
                mVideoEncoderCore.setSize(mVideoWidth, mVideoHeight);
                mVideoEncoderCore.setFps(mVideoFps);
                mVideoEncoderCore.setBitRate(mVideoBitRate);
                mVideoEncoderCore.setCaptureRate(mVideoCaptureRate);
                mVideoEncoderCore.setIFrameInterval(mFrameInterval);
            }
            mRecordStatus = RECORD_STATUS_INIT;
        } catch (Exception e) {
            encodeFailure("error,prepare failure", e, true);
        }
    }

    @Override
    public void start() {
        // Does nothing unless prepare() got far enough to create the muxer.
        if (mVideoMuxer == null) {
            return;
        }

        try {
            if (mContainsAudio && mAudioEncoderCore != null) {
                mAudioEncoderCore.start();
            }
            if (mContainsVideo && mVideoEncoderCore != null) {
                mVideoEncoderCore.start();
            }
            // START opens the offer methods; RUNNING comes later, when the muxer itself starts in
            // formatChange.
            mRecordStatus = RECORD_STATUS_START;
        } catch (Exception e) {
            encodeFailure("error,record start error", e, true);
        }
    }

    @Override
    public void pause() {
        if (mAudioEncoderCore != null) {
            mAudioEncoderCore.pause();
        }

        if (mVideoEncoderCore != null) {
            mVideoEncoderCore.pause();
        }
    }

    @Override
    public void resume() {
        if (mAudioEncoderCore != null) {
            mAudioEncoderCore.resume();
        }

        if (mVideoEncoderCore != null) {
            mVideoEncoderCore.resume();
        }
    }

    /**
     * Stops and drops both encoders, so later offer calls are ignored. The muxer and mRecordStatus
     * are not touched here.
     */
    @Override
    public void stop() {
        if (mAudioEncoderCore != null) {
            mAudioEncoderCore.stop();
            mAudioEncoderCore = null;
        }

        if (mVideoEncoderCore != null) {
            mVideoEncoderCore.stop();
            mVideoEncoderCore = null;
        }
    }

    /**
     * With reset false, only the encoders are stopped. With reset true, the muxer is also released
     * and all per-recording state is cleared, so the singleton can be prepared again.
     */
    private void release(boolean reset) {
        stop();
        if (reset) {
            muxerRelease();
            reset();
        }
    }

    @Override
    public boolean isRecordStart() {
        // True only once the muxer has started, not merely after start().
        return mRecordStatus >= RECORD_STATUS_RUNNING;
    }

    private void muxerRelease() {
        if (mVideoMuxer != null) {
            mVideoMuxer.release();
        }
        mRecordStatus = RECORD_STATUS_UN_INIT;
    }

    private void reset() {
        if (mVideoMuxer != null) {
            mVideoMuxer.reset();
            mVideoMuxer = null;
        }
        mAudioTrackId = -1;
        mVideoTrackId = -1;
        audioCompleted = false;
        videoCompleted = false;
    }

    /**
     * A stream that was not requested counts as done. For example, an audio-only recording
     * (mContainsVideo false) completes as soon as audioCompleted is true.
     */
    private boolean isCompleted() {
        Timber.d("audioCompleted:" + (!mContainsAudio || audioCompleted) +
                ",videoCompleted:" + (!mContainsVideo || videoCompleted));
        return (!mContainsVideo || videoCompleted) && (!mContainsAudio || audioCompleted);
    }

    /**
     * Called when an encoder reports its output format. The new track index is classed by MIME
     * type, so "audio/mp4a-latm" goes to mAudioTrackId and "video/avc" to mVideoTrackId.
     * mVideoMuxer.start() returning true marks RUNNING, which lets writeData write.
     */
    private void formatChange(MediaFormat newFormat) {
        try {
            if (mVideoMuxer != null) {
                int trackId = mVideoMuxer.addTrack(newFormat);
                String mime = newFormat.getString("mime");
                if (mime.toLowerCase().contains("audio")) {
                    mAudioTrackId = trackId;
                } else if (mime.toLowerCase().contains("video")) {
                    mVideoTrackId = trackId;
                }

                Timber.d("trackId:%s", trackId);

                if (mVideoMuxer.start()) {
                    mRecordStatus = RECORD_STATUS_RUNNING;
                }
            }
        } catch (Exception e) {
            // Muxing errors pass reset false, so the encoders stop but the muxer, status and track
            // ids are kept.
            encodeFailure("合成异常", e, false);
        }
    }

    private void writeData(int trackId, ByteBuffer encodeBuffer, MediaCodec.BufferInfo bufferInfo) {
        try {
            // Buffers arriving before RUNNING are discarded rather than queued.
            if (mVideoMuxer != null && mRecordStatus >= RECORD_STATUS_RUNNING) {
                mVideoMuxer.writeData(trackId, encodeBuffer, bufferInfo);
            }

            // Progress is reported even when the buffer was not written above, as long as the id
            // matches the current video track id.
            if (mMediaRecordListener != null && trackId == mVideoTrackId) {
                mMediaRecordListener.onRecording(bufferInfo.presentationTimeUs);
            }
        } catch (Exception e) {
            encodeFailure("合成异常", e, false);
        }
    }

    /**
     * Notifies the listener before releasing, so the listener runs while the encoders and muxer
     * still exist.
     */
    private void encodeFailure(String msg, Exception e, boolean reset) {
        Timber.e(msg);
        if (mMediaRecordListener != null) {
            mMediaRecordListener.onRecordFailure(msg, e);
        }
        release(reset);
    }

    /**
     * Runs after each completion callback. Only when isCompleted() holds does it release
     * everything and report mOutputFile, the path given to setOutputFile, if any.
     */
    private void encodeCompleted() {
        if (isCompleted()) {
            release(true);
            if (mMediaRecordListener != null) {
                mMediaRecordListener.onRecordCompleted(mOutputFile);
            }
        }
    }
}
