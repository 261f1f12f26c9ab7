/*
 * Static helpers around Android MediaCodec. They check whether any codec handles a MIME type and
 * build and configure video and AAC audio decoders. On newer API levels the video path prefers a
 * decoder whose name contains "google". Other helpers read typed MediaFormat values with
 * fallbacks, derive an AAC csd-0 from an ADTS header, and size a streaming PCM AudioTrack from a
 * format. The decoder builders return a configured codec that has not been started, or null on any
 * failure, so callers must check for null and call start themselves.
 */
package com.dorratec.vt.vtplayer.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class MediaCodecUtil {

    private static final String TAG = "MediaCodecUtil";

    private MediaCodecUtil() {}

    /**
     * Scans every regular codec, encoders as well as decoders, and returns true on the first
     * exact, case-sensitive match of a supported MIME type.
     */
    public static boolean checkSupportedType(String type) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo info : codecInfos) {
            String[] supportedTypes = info.getSupportedTypes();
            for (String type1 : supportedTypes) {
                if (type.equals(type1)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static MediaCodec crateVideoDecoder(String mime, Surface surface, MediaCodec.Callback callback) {
        // Falls back to a 1280x720 format when the caller gives no size.
        return crateVideoDecoder(mime, surface, 1280, 720, callback);
    }

    /**
     * Rounds the size down to a multiple of 4 before building the format. For example, 1918x1082
     * becomes 1916x1080.
     */
    public static MediaCodec crateVideoDecoder(String mime, Surface surface, int width, int height, MediaCodec.Callback callback) {
        // align dimensions down to a multiple of 4
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, width / 4 * 4, height / 4 * 4);
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);


        MediaCodec codec = null;
        try {
            // findDecoderForFormat returns null when nothing matches. The toLowerCase call below
            // then throws, the catch swallows it, and null is returned.
            String name = mediaCodecList.findDecoderForFormat(mediaFormat);
            // A c2 decoder above API 28 is swapped for one whose name contains "google". If none
            // exists, the found decoder is used.
            if (name.toLowerCase().contains("c2") && Build.VERSION.SDK_INT > 28) {
                // This fallback only covers a null result. An IOException from createGoogleDecoder
                // goes straight to the catch, so the found decoder is never tried.
                codec = MediaCodecUtil.createGoogleDecoder(mediaFormat);
                if (codec == null) {
                    codec = MediaCodec.createByCodecName(name);
                }
            } else {
                codec = MediaCodec.createByCodecName(name);
            }
            Timber.d(codec.getName());
            if (callback != null) {
                // In asynchronous mode MediaCodec requires the callback to be set before
                // configure, so this order matters.
                codec.setCallback(callback);
            }
            codec.configure(mediaFormat, surface, null, 0);
        } catch (Exception e) {
            Timber.i(e, "create codec error");
            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
            }
        }

        return codec;
    }

    /**
     * @param mediaFormat media format
     * @return rotation 处理（0, 90, 180 or 270）
     */
    public static int getVideoRotation(MediaFormat mediaFormat) {
        // Yields 0 when the format is null, has no rotation key, or holds the key with another
        // type.
        return getIntValue(mediaFormat, MediaFormat.KEY_ROTATION, 0);
    }

    /**
     * MediaFormat.getInteger throws NullPointerException for a missing or null key and
     * ClassCastException for a wrong type. Both become the default, as does a null format. The
     * long and string readers below follow the same pattern.
     */
    public static int getIntValue(MediaFormat mediaFormat, String name, int defaultValue) {
        if (mediaFormat == null) {
            return defaultValue;
        }

        try {
            return mediaFormat.getInteger(name);
        } catch (NullPointerException | ClassCastException ignored) {
            Timber.e("读取信息失败");
        }
        return defaultValue;
    }

    public static long getLongValue(MediaFormat mediaFormat, String name, long defaultValue) {
        if (mediaFormat == null) {
            return defaultValue;
        }

        try {
            return mediaFormat.getLong(name);
        } catch (NullPointerException | ClassCastException ignored) {
            Timber.e("读取信息失败");
        }
        return defaultValue;
    }

    public static String getStrValue(MediaFormat mediaFormat, String name, String defaultValue) {
        if (mediaFormat == null) {
            return defaultValue;
        }

        try {
            return mediaFormat.getString(name);
        } catch (NullPointerException | ClassCastException ignored) {
            Timber.e("读取信息失败");
        }
        return defaultValue;
    }

    public static MediaCodec createGoogleDecoder(MediaFormat mediaFormat) throws IOException, IllegalStateException {

        if (mediaFormat == null) {
            return null;
        }

        // On API 21 a format must not carry a frame rate when its support is checked. The key is
        // cleared by setting it to null, which changes the caller's MediaFormat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
            && mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            mediaFormat.setString(MediaFormat.KEY_FRAME_RATE, null);
        }

        final MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        final String mMime = mediaFormat.getString(MediaFormat.KEY_MIME);

        // Returns the first non-encoder that supports the whole format and whose name contains
        // "google" in any case. The codec is created but not configured. Returns null when none is
        // found.
        for (MediaCodecInfo info : mediaCodecList.getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }

            MediaCodecInfo.CodecCapabilities codecCapabilities;
            try {
                // getCapabilitiesForType throws IllegalArgumentException for codecs that lack this
                // MIME type. The catch below turns that into a skip to the next codec.
                codecCapabilities = info.getCapabilitiesForType(mMime);
                if (codecCapabilities == null) {
                    continue;
                }

                if (codecCapabilities.isFormatSupported(mediaFormat)) {
                    String name = info.getName();

                    if (!TextUtils.isEmpty(name) && (name.toLowerCase().contains("google"))) {
                        MediaCodec codec;
                        codec = MediaCodec.createByCodecName(name);
                        return codec;
                    }

                }
            } catch (IllegalArgumentException ignored) {
            }
        }

        return null;
    }

    /**
     * The adts array must hold at least 4 header bytes. csd-0 packs 5 bits of object type, 4 bits
     * of frequency index and 4 bits of channel config. For example, adts[2]=0x50 and adts[3]=0x80
     * give profile 2, index 4 and channels 2, so csd-0 is 0x12 0x10.
     */
    public static MediaFormat createAudioFormat(String mime, int sampleRate, int channelCount, byte[] adts) {
        MediaFormat format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);

        // Marks the input frames as still carrying their ADTS headers.
        format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
        // build the AudioSpecificConfig (csd-0) from the ADTS header fields
        int aacProfile = ((adts[2] & 0xC0) >> 6) + 1;
        int freqIndex = (adts[2] & 0x3c) >> 2;
        // The channel config straddles two bytes: the low bit of adts[2] and the top two bits of
        // adts[3].
        int chanCfg = ((adts[2] & 0x01) << 2) | ((adts[3] & 0xc0) >> 6);
        ByteBuffer buf = ByteBuffer.allocate(2);
        buf.put(0, (byte) (aacProfile << 3 | freqIndex >> 1));
        buf.put(1, (byte) (((freqIndex & 1) << 7) | (chanCfg << 3)));
        buf.rewind();
        format.setByteBuffer("csd-0", buf);

        return format;
    }

    /**
     * Works like the video path but has no surface and no google preference. Every failure is
     * swallowed silently and yields null.
     */
    public static MediaCodec crateAudioDecoder(MediaFormat mediaFormat, MediaCodec.Callback callback) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        MediaCodec codec = null;
        try {
            codec = MediaCodec.createByCodecName(mediaCodecList.findDecoderForFormat(mediaFormat));
            Timber.d(codec.getName());
            if (callback != null) {
                codec.setCallback(callback);
            }
            codec.configure(mediaFormat, null, null, 0);
        } catch (Exception e) {
            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
            }
        }

        return codec;
    }

    /**
     * A missing channel count or sample rate throws from getInteger. Any count other than 1 is
     * treated as stereo.
     */
    public static AudioTrack createAudio(MediaFormat mf)throws IllegalArgumentException, NullPointerException {
        if (mf == null) {
            return null;
        }

        AudioTrack at = null;
        int channel_count = mf.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int samplerate = mf.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

            int mChannelConfiguration;
            mChannelConfiguration = channel_count == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            //计算最小缓冲区
            int miniBufferSize = AudioTrack
                .getMinBufferSize(samplerate, mChannelConfiguration, audioFormat);
            //边播边取数据
            int mTrackBufferSize;
            if (mf.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                mTrackBufferSize = mf.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                // getMinBufferSize returns a negative error code on failure. The max input size is
                // used only in that case; otherwise the buffer is four times the minimum.
                if (miniBufferSize > 0) {
                    mTrackBufferSize = miniBufferSize * 4;
                }
            } else {
                mTrackBufferSize = miniBufferSize * 4;
            }
            // Rounds down to whole 16-bit frames of channel_count*2 bytes. For example, 1001 bytes
            // in stereo gives 1001/4*4 = 1000.
            int pcmBufferSize = mTrackBufferSize / (channel_count * 2) * (channel_count * 2);

                    // Builds a stream-mode track, so the caller must start it and write PCM into
                    // it.
                    at = new AudioTrack(AudioManager.STREAM_MUSIC,
                samplerate, channel_count == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                audioFormat,
                pcmBufferSize,
                AudioTrack.MODE_STREAM);

        return at;
    }

}
