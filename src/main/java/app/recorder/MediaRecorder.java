/*
 * Process-wide audio/video recorder that drives an AAC audio encoder and a video encoder and, when
 * autoStart is on, writes their output into a muxer file. Calls run in order: chained setters
 * (setInputType and setConfigData before prepare), prepare() to build the muxer and encoders,
 * start() to start the encoders, then writeVideo/writeAudio to feed raw data. The encoders report
 * through two private listeners: each format change adds a muxer track and may start the muxer,
 * and each output buffer becomes a sample. When every enabled stream completes, or on an error,
 * the encoders stop and the RecordListener is notified.
 */
package app.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import app.log.AppLogger;

import app.audio.AsyncUtils;

import api.EncodeSettings;
import media.api.RecordListener;
import media.api.Recorder;

import encoding.BaseEncoder;
import encoding.EncoderListener;

import media.encoder.AacAudioEncoder;
import media.encoder.ByteArrayEncoder;
import media.encoder.SurfaceEncoder;
import media.encoder.VideoEncoder;

import com.dorratec.vt.vtplayer.mediarecod.VideoMuxer;

import java.io.FileDescriptor;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 音视频录制器，可通过 {@link #createDefault()} 获取单例
 *
 */
public class MediaRecorder implements Recorder<MediaRecorder> {
    /**
     * Holder idiom: the instance is created the first time Holder is loaded, which class
     * initialisation makes one-time and thread-safe.
     */
    public static final class Holder {
        @SuppressLint("StaticFieldLeak")
        private static final MediaRecorder INSTANCE = new MediaRecorder();

        public static MediaRecorder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the one shared instance, so every caller shares the same configuration, encoders and
     * state.
     */
    public static MediaRecorder createDefault() {
        return Holder.getInstance();
    }

    /**
     * 混合器已停止
     */
    private static final int STATUS_STOPPED = 1;
    /**
     * 初始或准备完成状态
     */
    public static final int STATUS_PREPARE = 1 << 1;
    /**
     * 编码器已启动，可以写入音视频数据
     */
    public static final int STATUS_READY_START = 1 << 2;
    /**
     * 混合器已启动，录制中
     */
    public static final int STATUS_RECORDING = 1 << 3;

    private AacAudioEncoder audioRecorder;
    /**
     * setInputType chooses the concrete encoder; until then the field is null, which prepare()
     * rejects when video is enabled.
     */
    private BaseEncoder<? extends BaseEncoder<?, EncoderListener>, EncoderListener> videoEncoder;
    private RecordListener recordListener;
    /**
     * 媒体合成器
     */
    private VideoMuxer muxerWrapper;
    private FileDescriptor outputFd;
    private String outputPath;
    /**
     * Optional outer listeners that receive each encoder event after the recorder has handled it.
     */
    private EncoderListener audioCallback;
    private EncoderListener videoCallback;
    private EncodeSettings encodeSettings;
    /**
     * 是否需要自动合成（创建混合器写入文件）
     */
    private boolean autoStart = true;

    /**
     * 音频 视频是否结束
     */
    private boolean audioCompleted;
    private boolean videoCompleted;
    private VideoEncoderInputType inputType;
    private int inputDataType;
    /**
     * Copies of the parameter sets from setConfigData. They are handed to VideoEncoder only when
     * setInputType creates it, so setConfigData must be called first.
     */
    private byte[] spsData;
    private byte[] ppsData;
    private byte[] vpsData;
    /**
     * 是否启用音频
     */
    private boolean enableAudio = true;
    /**
     * 是否启用视频
     */
    private boolean enableVideo = true;
    /**
     * 录制状态
     */
    private volatile int status = STATUS_PREPARE;

    /**
     * Muxer track indices assigned in handleFormat; -1 means no track yet, and resetState restores
     * it.
     */
    private int audioTrackId = -1;
    private int videoTrackId = -1;
    /**
     * 视频参数
     */
    private int width, height, profile;
    private int sampleRate, audioBitrate, channelCount;
    private int videoFrameRate, videoBitrate, iFrameInterval;
    private VideoEncoderRateType rateType;

    private MediaRecorder() {
    }

    @Override
    public MediaRecorder setEncodeSettings(EncodeSettings encodeSettings) {
        this.encodeSettings = encodeSettings;
        return self();
    }

    @Override
    public MediaRecorder setInputType(final VideoEncoderInputType inputType) {
        this.inputType = inputType;
        // FILE_DATA and RAW_DATA share VideoEncoder, which gets the parameter sets as they stand
        // at this call; any other value leaves the previous encoder in place.
        switch (inputType) {
            case FILE_DATA:
            case RAW_DATA:
                videoEncoder = new VideoEncoder();
                ((VideoEncoder) videoEncoder).setParameterSets(spsData, ppsData, vpsData);
                break;
            case YUV_DATA:
                videoEncoder = new ByteArrayEncoder();
                break;
            case SURFACE_INPUT:
                videoEncoder = new SurfaceEncoder();
                break;
            default:
                break;
        }
        return self();
    }

    /**
     * 设置输入数据类型
     */
    @Override
    @NonNull
    public MediaRecorder setInputDataType(final int type) {
        this.inputDataType = type;
        return self();
    }

    /**
     * 设置 SPS/PPS/VPS 参数集，创建视频编码器时传入
     *
     * @param sps SPS
     * @param pps PPS
     * @param vps VPS
     */
    public void setConfigData(byte[] sps, byte[] pps, byte[] vps) {
        if (sps != null) {
            // The stored array is reused when the length matches and reallocated otherwise; a null
            // argument keeps the previously stored set.
            if (spsData == null || spsData.length != sps.length) {
                spsData = new byte[sps.length];
            }
            System.arraycopy(sps, 0, spsData, 0, sps.length);
        }
        if (pps != null) {
            if (ppsData == null || ppsData.length != pps.length) {
                ppsData = new byte[pps.length];
            }
            System.arraycopy(pps, 0, ppsData, 0, pps.length);
        }
        if (vps != null) {
            if (vpsData == null || vpsData.length != vps.length) {
                vpsData = new byte[vps.length];
            }
            System.arraycopy(vps, 0, vpsData, 0, vps.length);
        }
    }

    @Override
    public MediaRecorder setAudioCallback(final EncoderListener callback) {
        this.audioCallback = callback;
        return self();
    }

    @Override
    public MediaRecorder setRecordListener(final RecordListener recordListener) {
        this.recordListener = recordListener;
        return self();
    }

    @Override
    public MediaRecorder setVideoCallback(final EncoderListener videoCallback) {
        this.videoCallback = videoCallback;
        return self();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public MediaRecorder setOutputFd(@NonNull FileDescriptor fd) {
        outputFd = fd;
        return self();
    }

    @Override
    public MediaRecorder setOutputPath(@NonNull String path) {
        outputPath = path;
        return self();
    }

    @Override
    public MediaRecorder setVideoFrameRate(int frameRate) {
        this.videoFrameRate = frameRate;
        return self();
    }

    @Override
    public MediaRecorder setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
        return self();
    }

    @Override
    public MediaRecorder setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
        return self();
    }

    @Override
    public MediaRecorder setRateType(VideoEncoderRateType rateType) {
        this.rateType = rateType;
        return self();
    }

    @Override
    public MediaRecorder setResolution(int width, int height) {
        this.width = width;
        this.height = height;
        return self();
    }

    @Override
    public MediaRecorder setProfile(int profile) {
        this.profile = profile;
        return self();
    }

    @Override
    public MediaRecorder start() {
        // With autoStart on, start() does nothing unless prepare() created the muxer, for example
        // when no output path or descriptor was set.
        if (autoStart && muxerWrapper == null) {
            return self();
        }
        try {
            if (enableAudio && audioRecorder != null) {
                audioRecorder.start();
            }
            if (enableVideo && videoEncoder != null) {
                videoEncoder.start();
            }
            // READY_START opens writeVideo/writeAudio; status moves to RECORDING only once
            // handleFormat starts the muxer.
            status = STATUS_READY_START;
            AppLogger.debug("MediaRecord start-----");
        } catch (Exception e) {
            onError("error,record start error", e, -12002, true);
        }
        return self();
    }

    @Override
    public boolean isRecording() {
        // The status values are 1, 2, 4 and 8, and RECORDING (8) is the highest, so only the
        // recording state passes.
        return status >= STATUS_RECORDING;
    }

    @Override
    public MediaRecorder stop() {
        // Encoders are woken through resume() before being stopped. Both references are cleared,
        // so prepare() must run again before the next start().
        this.resume();
        if (audioRecorder != null) {
            audioRecorder.stop();
            this.audioRecorder = null;
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
            this.videoEncoder = null;
        }
        return self();
    }

    /**
     * Copies the bytes from 0 up to the source's limit into a new heap buffer sized to the
     * source's capacity, leaves the source at position 0, and flips the copy for reading. A source
     * with capacity 4096 and limit 1000 yields a copy with capacity 4096 and limit 1000.
     */
    private ByteBuffer copyBuffer(ByteBuffer buffer) {
        ByteBuffer newBuffer = ByteBuffer.allocate(buffer.capacity());
        ((Buffer) buffer).rewind();
        newBuffer.put(buffer);
        ((Buffer) buffer).rewind();
        ((Buffer) newBuffer).flip();
        return newBuffer;
    }

    private void writeSample(final int trackIndex, @NonNull final ByteBuffer byteBuf, @NonNull final MediaCodec.BufferInfo bufferInfo) {
        if (muxerWrapper == null) {
            return;
        }
        try {
            // Samples that arrive before the muxer has started (status below RECORDING) are left
            // out of the file, but the listener still gets a progress report.
            if (this.status >= STATUS_RECORDING) {
                muxerWrapper.writeData(trackIndex, byteBuf, bufferInfo);
            }
            if (recordListener != null) {
                // Progress is the sample's presentation time when the index matches a known track,
                // and -1 otherwise.
                long presentationTimeUs = -1;
                if (videoTrackId != -1 && trackIndex == videoTrackId) {
                    presentationTimeUs = bufferInfo.presentationTimeUs;
                } else if (audioTrackId != -1 && trackIndex == audioTrackId) {
                    presentationTimeUs = bufferInfo.presentationTimeUs;
                }
                final long time = presentationTimeUs;
                AsyncUtils.runIfPresent(() -> {
                    recordListener.onProgress(time);
                }, recordListener);

            }
        } catch (Exception e) {
            // all=false: the encoders stop, but the muxer is neither stopped nor released here.
            onError("muxer error on write data", e, -12002, false);
        }
    }

    /**
     * The recorder handles each video encoder event first (track, sample, error, completion) and
     * then forwards it to videoCallback.
     */
    private final EncoderListener videoEventListener = new EncoderListener() {
        @Override
        public void onFormatChanged(@NonNull MediaFormat mediaFormat) {
            AppLogger.info("video format change----%s", mediaFormat);
            handleFormat(mediaFormat);
            if (videoCallback != null) {
                videoCallback.onFormatChanged(mediaFormat);
            }
        }

        @Override
        public void onOutputBuffer(@NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
            writeSample(videoTrackId, byteBuffer, bufferInfo);
            if (videoCallback != null) {
                videoCallback.onOutputBuffer(byteBuffer, bufferInfo);
            }
        }

        @Override
        public void onError(@Nullable String message, @Nullable Throwable e, final int resultCode) {
            MediaRecorder.this.onError(message, e, resultCode, true);
            if (videoCallback != null) {
                videoCallback.onError(message, e, resultCode);
            }
        }

        @Override
        public void onCompleted() {
            // Completion flags are kept per stream; checkAndFinish finishes only once the other
            // enabled stream has completed too.
            videoCompleted = true;
            checkAndFinish();
            if (videoCallback != null) {
                videoCallback.onCompleted();
            }
        }
    };

    /**
     * Mirrors the video listener for the audio encoder; the one difference is that audioCallback
     * gets a copy of each output buffer rather than the encoder's own buffer.
     */
    private final EncoderListener audioEventListener = new EncoderListener() {
        @Override
        public void onFormatChanged(@NonNull MediaFormat mediaFormat) {
            AppLogger.info("audio format change----%s", mediaFormat);
            handleFormat(mediaFormat);
            if (audioCallback != null) {
                audioCallback.onFormatChanged(mediaFormat);
            }
        }

        @Override
        public void onOutputBuffer(@NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
            writeSample(audioTrackId, byteBuffer, bufferInfo);
            if (audioCallback != null) {
                audioCallback.onOutputBuffer(copyBuffer(byteBuffer), bufferInfo);
            }
        }

        @Override
        public void onError(@Nullable String message, @Nullable Throwable e, final int resultCode) {
            MediaRecorder.this.onError(message, e, resultCode, true);
            if (audioCallback != null) {
                audioCallback.onError(message, e, resultCode);
            }
        }

        @Override
        public void onCompleted() {
            audioCompleted = true;
            checkAndFinish();
            if (audioCallback != null) {
                audioCallback.onCompleted();
            }
        }
    };

    /**
     * 写视频流
     *
     * @param data 原始数据
     * @return 当前实例
     */
    @Override
    public MediaRecorder writeVideo(@NonNull final byte[] data) {
        // Frames written before start() (status below READY_START), or after stop() has cleared
        // the encoder, are dropped.
        if (videoEncoder != null && status >= STATUS_READY_START) {
            videoEncoder.writeVideo(data);
        }
        return self();
    }

    /**
     * 写音频流
     *
     * @param byteBuf 原始数据
     * @return 当前实例
     */

    @Override
    public MediaRecorder writeAudio(@NonNull final byte[] byteBuf) {
        // Uses the same gating as writeVideo, for PCM audio.
        if (audioRecorder != null && status >= STATUS_READY_START) {
            audioRecorder.queuePcmData(byteBuf);
        }
        return self();
    }

    @Override
    public MediaRecorder pause() {
        // Pausing reaches only the encoders; status and the muxer stay as they are, and resume()
        // wakes the encoders.
        if (audioRecorder != null) {
            audioRecorder.pause();
        }
        if (videoEncoder != null) {
            videoEncoder.pause();
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    @Override
    public MediaRecorder prepare() {
        try {
            if (autoStart) {
                // Without an output path or descriptor, prepare() returns before creating any
                // encoder and leaves status unchanged.
                if (TextUtils.isEmpty(outputPath) && outputFd == null) {
                    AppLogger.info("录制视频文件保存地址不正确");
                    return self();
                }
                muxerWrapper = new VideoMuxer();
                muxerWrapper.setOutputFile(outputPath);
                muxerWrapper.setOutputFd(outputFd);
                muxerWrapper.containsVideo(enableVideo);
                muxerWrapper.containsAudio(enableAudio);
                muxerWrapper.prepare();
            }
            // A fresh audio encoder is built on every prepare, from the sample rate, channel count
            // and bitrate set so far.
            if (enableAudio) {
                audioRecorder = new AacAudioEncoder()
                        .setCallback(audioEventListener)
                        .setSampleRate(sampleRate)
                        .setChannelCount(channelCount)
                        .setBitRate(audioBitrate)
                        .prepare();
            }
            if (enableVideo) {
                // The video encoder must already exist from setInputType; this throw is caught
                // below and reported as a prepare failure with code -12001.
                if (videoEncoder == null) {
                    throw new IllegalStateException("call setInputDataType first");
                }
                ((BaseEncoder) ((BaseEncoder) videoEncoder.setInputDataType(inputDataType))
                        .setInputType(inputType)
                        .setCallback(videoEventListener))
                        .setResolution(width, height)
                        .setVideoBitrate(videoBitrate)
                        .setRateType(rateType)
                        .setVideoFrameRate(videoFrameRate)
                        .setIFrameInterval(iFrameInterval)
                        .setProfile(profile)
                        .setEncodeSettings(encodeSettings)
                        .prepare();
            }
            status = STATUS_PREPARE;
            AppLogger.error("MediaRecord prepare-----");
        } catch (Exception e) {
            // Any exception here stops the encoders, closes the muxer and reaches
            // RecordListener.onError.
            onError("error,prepare failure", e, -12001, true);
        }
        return self();
    }

    /**
     * Runs after each encoder completion; the file is finalised and onCompleted reported only once
     * every enabled stream has completed.
     */
    private void checkAndFinish() {
        if (isCompleted()) {
            finishRecording(true);
            if (recordListener != null) {
                AsyncUtils.runIfPresent(() -> recordListener.onCompleted(outputPath), recordListener);

            }
        }
    }

    /**
     * Logs the message, ends the recording through finishRecording, and passes the message, cause
     * and code to RecordListener.onError through AsyncUtils.
     */
    private void onError(String message, @Nullable Throwable e, int code, boolean all) {
        AppLogger.info(message);
        finishRecording(all);
        if (recordListener != null) {
            AsyncUtils.runIfPresent(() -> recordListener.onError(message, e, code), recordListener);
        }
    }

    private void finishRecording(boolean all) {
        stop();
        // The encoders always stop; the muxer is stopped and released, and the track state reset,
        // only when all is true.
        if (all) {
            resetMuxer();
            resetState();
        }
    }

    private boolean isCompleted() {
        AppLogger.debug("audioCompleted:" + (!enableAudio || audioCompleted) + "," + "videoCompleted:" + (!enableVideo || videoCompleted));
        // A disabled stream counts as complete: with video disabled, audio completion alone
        // finishes the recording.
        return (!enableVideo || videoCompleted) && (!enableAudio || audioCompleted);
    }

    /**
     * Status becomes STOPPED (1), which is below READY_START, so later writes are ignored.
     */
    private void resetMuxer() {
        if (muxerWrapper != null) {
            muxerWrapper.stop();
        }
        status = STATUS_STOPPED;
    }

    /**
     * Releases the muxer and clears the track ids and completion flags so the shared instance can
     * be prepared for a new file.
     */
    private void resetState() {
        if (muxerWrapper != null) {
            muxerWrapper.release();
            muxerWrapper = null;
        }
        audioTrackId = -1;
        videoTrackId = -1;
        audioCompleted = videoCompleted = false;
    }

    private void handleFormat(@NonNull MediaFormat mediaFormat) {
        if (muxerWrapper == null) {
            return;
        }
        try {
            // Each format change adds a track, and the stream kind is taken from whether the MIME
            // type contains audio/ or video/.
            int trackId = muxerWrapper.addTrack(mediaFormat);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.toLowerCase().contains("audio/")) {
                audioTrackId = trackId;
            } else if (mime.toLowerCase().contains("video/")) {
                videoTrackId = trackId;
            }
            AppLogger.debug("trackId:%s", trackId);
            // Starting the muxer is attempted after each track; status becomes RECORDING only when
            // start() reports true, and that status gates the sample writes in writeSample.
            if (muxerWrapper.start()) {
                status = STATUS_RECORDING;
            }
        } catch (Exception e) {
            onError("合成异常", e, -12000, false);
        }
    }

    @Nullable
    @Override
    public Surface getInputSurface() {
        // Delegates to the video encoder, so setInputType (for example SURFACE_INPUT) must have
        // run first.
        return videoEncoder.getInputSurface();
    }

    @Override
    public MediaRecorder resume() {
        // Wake is sent even to encoders that were not paused; stop() calls this before stopping
        // them.
        if (audioRecorder != null) {
            audioRecorder.wake();
        }
        if (videoEncoder != null) {
            videoEncoder.wake();
        }
        return self();
    }

    @Override
    public MediaRecorder setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        return self();
    }

    @Override
    public MediaRecorder setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return self();
    }

    @Override
    public MediaRecorder setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
        return self();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public MediaRecorder setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
        return self();
    }

    @Override
    public MediaRecorder setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
        return self();
    }

    @Override
    public MediaRecorder self() {
        return this;
    }


    /**
     * 设置是否自动合成
     *
     * @param autoStart true 自动合成， false 不合成
     * @return this
     */
    @Override
    public MediaRecorder setAutoStart(boolean autoStart) {
        // With autoStart false, prepare creates no muxer, so format changes and samples reach only
        // the callbacks, and start() no longer requires a muxer.
        this.autoStart = autoStart;
        return self();
    }
}
