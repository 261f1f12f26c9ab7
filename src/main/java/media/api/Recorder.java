/*
 * Defines a recorder whose setters return the concrete type T, which self() gives as this, so
 * calls chain without casts. Audio and video each get an EncoderListener, and a RecordListener
 * hears of progress, completion and errors. Output goes either to a path or to a file descriptor.
 */
package media.api;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import api.EncodeSettings;
import encoding.EncoderListener;

import java.io.FileDescriptor;

/**
 * Records audio and video to an MP4 file: set it up, prepare, start, write data, stop.
 */
public interface Recorder<T extends Recorder<T>> {
    T setEncodeSettings(EncodeSettings encodeSettings);

    T setInputType(VideoEncoderInputType inputType);

    T setInputDataType(int type);

    T setAudioCallback(EncoderListener callback);

    T setRecordListener(RecordListener recordListener);

    T setVideoCallback(EncoderListener callback);

    T setOutputFd(FileDescriptor fd);

    T setOutputPath(String path);

    T setVideoFrameRate(int frameRate);

    T setVideoBitrate(int videoBitrate);

    T setIFrameInterval(int iFrameInterval);

    T setRateType(VideoEncoderRateType rateType);

    T setResolution(int width, int height);

    T setProfile(int profile);

    T setChannelCount(int channelCount);

    T setSampleRate(int sampleRate);

    T setAudioBitrate(int audioBitrate);

    T setEnableAudio(boolean enableAudio);

    T setEnableVideo(boolean enableVideo);

    T setAutoStart(boolean autoStart);

    T prepare();

    T start();

    T pause();

    T resume();

    T stop();

    T writeVideo(byte[] data);

    T writeAudio(byte[] data);

    boolean isRecording();

    int getStatus();

    /**
     * Nullable, so callers must check the result before drawing into it.
     */
    @Nullable
    Surface getInputSurface();

    T self();
}
