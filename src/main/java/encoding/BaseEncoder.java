/*
 * Keeps the video settings of an encoder and turns them into a MediaFormat, then runs a MediaCodec
 * as an encoder through the hooks it overrides from BaseCodec. prepare marks the mode, lets the
 * subclass build its format in prepareEncoder and only then hands over to BaseCodec. Input slots
 * go to the subclass's feedInputBuffer, and encoded output is trimmed to its valid bytes before
 * the listener sees it. Settings must be in place before prepare, because the format reads the
 * fields at the moment it is built.
 */
package encoding;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import api.EncodeSettings;
import app.log.MediaConstants;
import codec.BaseCodec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A MediaCodec encoder: subclasses feed its input, and each encoded buffer goes to the listener's
 * onOutputBuffer. Like the audio encoder's, the video setters ignore values of zero or less, so the
 * defaults stay in force.
 */
public abstract class BaseEncoder<T extends BaseEncoder<T, X>, X extends EncoderListener> extends BaseCodec<T, X> {

    /**
     * These defaults hold until a setter gets a positive value. The bitrate is in bits per second
     * and the key-frame interval in seconds, as MediaFormat expects them.
     */
    public int width = 1920;
    public int height = 1080;
    public int videoBitrate = 8_000_000;
    public int videoFrameRate = 30;
    public int iFrameInterval = 1;
    /**
     * Zero leaves KEY_PROFILE out of the format, so the codec chooses its own profile.
     */
    public int profile;
    public int colorFormat;
    public int inputDataType;
    /**
     * Null, or any value other than FIXED_TYPE and VARIABLE_TYPE, leaves KEY_BITRATE_MODE unset
     * and the codec's own mode in force.
     */
    public VideoEncoderRateType rateType;
    public VideoEncoderInputType inputType;
    public EncodeSettings encodeSettings;
    public EncodeSettings inputSource;

    /**
     * 0 records H.264 and 1 H.265; the MIME type becomes the codec's name.
     */
    public T setInputDataType(int type) {
        this.inputDataType = type;
        setName(MediaConstants.getMimeType(type));
        return self();
    }

    public T setInputType(VideoEncoderInputType inputType) {
        this.inputType = inputType;
        return self();
    }

    public T setInputSource(EncodeSettings dataSource) {
        this.inputSource = dataSource;
        return self();
    }

    public T setEncodeSettings(EncodeSettings encodeSettings) {
        this.encodeSettings = encodeSettings;
        return self();
    }

    public T setResolution(int width, int height) {
        // Both sides must be positive or neither changes: setResolution(1280, 0) keeps 1920x1080.
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
        return self();
    }

    public T setVideoBitrate(int videoBitrate) {
        if (videoBitrate > 0) this.videoBitrate = videoBitrate;
        return self();
    }

    public T setVideoFrameRate(int videoFrameRate) {
        if (videoFrameRate > 0) this.videoFrameRate = videoFrameRate;
        return self();
    }

    public T setIFrameInterval(int iFrameInterval) {
        if (iFrameInterval > 0) this.iFrameInterval = iFrameInterval;
        return self();
    }

    public T setProfile(int profile) {
        this.profile = profile;
        return self();
    }

    public T setRateType(VideoEncoderRateType rateType) {
        this.rateType = rateType;
        return self();
    }

    public T setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
        return self();
    }

    /**
     * Nothing is done with the data at this level. writeVideo goes through this method, so a
     * subclass that overrides it handles both entry points.
     */
    public T queueData(@NonNull byte[] data) {
        return self();
    }

    public T writeVideo(@NonNull byte[] data) {
        return queueData(data);
    }

    @Nullable
    public Surface getInputSurface() {
        // Null at this level; only a subclass that encodes from a surface has one to return.
        return null;
    }

    /**
     * Runs before the codec is created from {@link #format}; subclasses build the format here.
     */
    public T prepareEncoder() throws IOException {
        return self();
    }

    @Override
    public T prepare() {
        // The mode is set first, so it is already in place when prepareEncoder fails and prepare
        // returns early.
        mode = determineMode();
        try {
            prepareEncoder();
        } catch (IOException e) {
            // On failure the error goes to reportError and super.prepare is skipped, so no codec
            // is created or configured.
            reportError("encoder prepare error", e, -11000);
            return self();
        }
        return super.prepare();
    }

    @Override
    public int determineMode() {
        return MODE_ENCODER;
    }

    @Nullable
    @Override
    public MediaCodec createCodec(@NonNull MediaFormat format) throws IOException {
        // The encoder is chosen by the format's MIME type. createEncoderByType throws IOException
        // when no encoder supports that type, and the exception is passed on to the caller.
        return MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
    }

    @Override
    public void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        // CONFIGURE_FLAG_ENCODE makes the codec an encoder. The null surface and null crypto mean
        // the output goes to buffers and nothing is decrypted.
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public abstract boolean feedInputBuffer(@NonNull MediaCodec codec, int index) throws Exception;

    @Override
    public boolean processInput(@NonNull MediaCodec codec, int inIndex) throws Exception {
        // The subclass fills and queues the slot at inIndex, and its boolean result is returned
        // unchanged.
        return feedInputBuffer(codec, inIndex);
    }

    /**
     * Hands each encoded buffer (not the codec config, which the output format carries) to the
     * listener, then gives it back. Returns true at the end of the stream.
     */
    @Override
    public boolean processOutput(@NonNull MediaCodec codec, int outIndex, @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception {
        ByteBuffer output = codec.getOutputBuffer(outIndex);
        boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (output != null && bufferInfo.size > 0 && !config && callback != null) {
            // Position and limit confine the listener's view to the valid bytes. For example,
            // offset 0 and size 4096 give position 0 and limit 4096.
            output.position(bufferInfo.offset);
            output.limit(bufferInfo.offset + bufferInfo.size);
            callback.onOutputBuffer(output, bufferInfo);
        }
        // The buffer is released after the callback, so a listener must copy any bytes it keeps.
        // Empty and config buffers are released too, so no slot is left held.
        codec.releaseOutputBuffer(outIndex, false);
        return (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    public MediaFormat createSurfaceInputFormat() {
        // COLOR_FormatSurface tells the encoder that its frames arrive on an input surface rather
        // than in byte buffers.
        return createBufferInputFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    }

    public MediaFormat createBufferInputFormat(int colorFormat) {
        // name serves as the format's MIME type, and every other value is read from the fields at
        // the time of the call.
        MediaFormat format = MediaFormat.createVideoFormat(name, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, videoFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        if (profile > 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, profile);
        }
        if (rateType == VideoEncoderRateType.FIXED_TYPE) {
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        } else if (rateType == VideoEncoderRateType.VARIABLE_TYPE) {
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        }
        return format;
    }
}
