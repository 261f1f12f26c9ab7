/*
 * Builds MediaCodec decoders, AAC formats and AudioTrack outputs for playback. createAacFormat
 * derives the two-byte codec config (csd-0) from bytes 2 and 3 of an ADTS header. createAudioTrack
 * sizes a 16-bit PCM streaming track from a format's sample rate and channel count.
 */
package app.audio;

import app.log.AppLogger;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 编解码器辅助类
 */
public class MediaCodecHelper {

    /**
     * 根据{@link MediaFormat }创建{@link MediaCodec}
     *
     * @param format   {@link MediaFormat}
     * @param callback {@link MediaCodec.Callback}
     * @return {@link MediaCodec}
     * @throws IOException io异常
     */
    @Nullable
    public static MediaCodec createDecoder(@NonNull MediaFormat format,
                                           @Nullable MediaCodec.Callback callback) throws IOException {
        MediaCodec result = null;
        String codecName = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format);
        // Returns null when no regular decoder matches the format; the callback is set before
        // configure, as MediaCodec requires for asynchronous mode.
        if (TextUtils.isEmpty(codecName) || (result = MediaCodec.createByCodecName(codecName)) == null) {
            return result;
        }

        AppLogger.debug(result.getName());
        if (callback != null) {
            result.setCallback(callback);
        }

        result.configure(format, null, null, 0);
        return result;
    }

    /**
     * 创建aac解码的format
     *
     * @param mimeType     mime类型
     * @param sampleRate   采样率
     * @param channelCount 通道数
     * @param data         ADTS头部数据
     */
    @NonNull
    public static MediaFormat createAacFormat(String mimeType, int sampleRate, int channelCount, byte[] data) {
        MediaFormat result = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        // 标记为ADTS
        result.setInteger(MediaFormat.KEY_IS_ADTS, 1);

        // 根据ADTS头部生成csd-0
        int n_profile = ((data[2] & 0xC0) >> 6) + 1;

        // Keeps the 4-bit sampling index shifted left by two; its top three bits go to byte 0 and
        // its lowest bit to bit 7 of byte 1.
        int n_sampleRate = data[2] & 0x3C;
        int n_channelConfig = ((data[3] & 0xC0) >> 6) | ((data[2] & 0x01) << 2);

        ByteBuffer audioConfig = ByteBuffer.allocate(2);
        final int n2_profile = n_profile << 3;
        int n2_sampleRate = n_sampleRate >> 3;
        audioConfig.put(0, (byte) (n2_profile | n2_sampleRate));
        int n2_sampleRate2 = (n_sampleRate >> 2) << 7;
        audioConfig.put(1, (byte) ((n2_sampleRate2 & 0x80) | (n_channelConfig << 3)));
        audioConfig.rewind();

        result.setByteBuffer("csd-0", audioConfig);
        return result;
    }

    /**
     * 创建AudioTrack
     *
     * @param format {@link MediaFormat}
     * @return {@link AudioTrack}
     */
    public static AudioTrack createAudioTrack(@NonNull MediaFormat format) {
        if (format == null) {
            return null;
        }
        final int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        final int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // Any channel count other than 1 is played as stereo.
        final int channel = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        final int encodeFormat = AudioFormat.ENCODING_PCM_16BIT;

        final int minBufSize = AudioTrack.getMinBufferSize(sampleRate,
                channel, encodeFormat);

        // 计算音频device接收数据缓冲区大小
        int inputBufSize = 0;
        // When minBufSize is positive, the result is 4 × minBufSize whether or not
        // KEY_MAX_INPUT_SIZE is set; the format's value is kept only when minBufSize is zero or a
        // negative error code.
        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            inputBufSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            if (minBufSize > 0) {
                inputBufSize = 4 * minBufSize;
            }
        } else {
            inputBufSize = 4 * minBufSize;
        }

        // 缓冲区大小对齐到 声道数 * 每个采样的字节数
        int bytesPerSample = 2 * channelCount;
        // Rounds down to whole frames: mono with 1001 bytes gives 500 frames of 2 bytes, so 1000.
        final int frameCount = inputBufSize / bytesPerSample;
        final int bufferSize = frameCount * bytesPerSample;
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channel, encodeFormat,
                bufferSize, AudioTrack.MODE_STREAM);
    }
}
