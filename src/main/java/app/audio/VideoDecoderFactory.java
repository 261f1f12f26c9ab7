/*
 * Creates and configures video decoders for a mime type and size, rendering to an optional
 * Surface. createVideoDecoder uses the platform's preferred decoder. When that decoder's name
 * contains "c2" on API levels above P, it instead asks createGoogleDecoder for a decoder whose
 * name contains "google". The default methods use 1280×720.
 */
package app.audio;

import app.log.AppLogger;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class VideoDecoderFactory {
    public static MediaCodec createVideoDecoder(@NonNull String mimeType,
                                                @Nullable Surface surface,
                                                int width,
                                                int height,
                                                @Nullable MediaCodec.Callback callback) throws IOException {
        MediaCodec result = null;

        MediaFormat inputFormat = createVideoFormat(mimeType, width, height);
        final String codecName = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(inputFormat);
        if (TextUtils.isEmpty(codecName) ) {
            return result;
        }

        // In the c2 case, when createGoogleDecoder finds no match, the method returns null and
        // does not fall back to codecName.
        result = codecName.toLowerCase().contains("c2")
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? createGoogleDecoder(inputFormat) : MediaCodec.createByCodecName(codecName);
        if (result == null) {
            return result;
        }

        AppLogger.debug(result.getName());
        if (callback != null) {
            result.setCallback(callback);
        }

        // Configured with the rounded format; the callback is set first, as MediaCodec requires
        // for asynchronous mode.
        result.configure(inputFormat, surface, null, 0);
        return result;
    }

    public static MediaCodec createDefaultVideoDecoder(@NonNull String mimeType,
                                                       @Nullable Surface surface,
                                                       @Nullable MediaCodec.Callback callback) throws IOException {
        return createVideoDecoder(mimeType, surface, 1280, 720, callback);

    }

    @Nullable
    public static MediaCodec createGoogleDecoder(MediaFormat inputFormat) throws IOException {
        if (inputFormat == null) {
            return null;
        }

        MediaCodecList capabilityList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        final String inputMimeType = inputFormat.getString(MediaFormat.KEY_MIME);
        // Takes the first decoder, in getCodecInfos order, whose capabilities accept the whole
        // format and whose name contains "google" in any letter case.
        for (MediaCodecInfo info : capabilityList.getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }

            MediaCodecInfo.CodecCapabilities cap = null;
            try {
                // getCapabilitiesForType throws IllegalArgumentException when the codec does not
                // handle this mime type, so such codecs are skipped.
                cap = info.getCapabilitiesForType(inputMimeType);
            } catch (IllegalArgumentException e) {
                continue;
            }

            if (cap == null) {
                continue;
            }

            if (!cap.isFormatSupported(inputFormat)) {
                continue;
            }

            final String googleDecodeName = info.getName();
            if (!TextUtils.isEmpty(googleDecodeName)) {
                if (googleDecodeName.toLowerCase().contains("google")) {
                    try {
                        // If creation fails with IllegalArgumentException the search moves on to
                        // the next candidate; an IOException goes up to the caller.
                        return MediaCodec.createByCodecName(googleDecodeName);
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                }
            }
        }

        return null;
    }

    public static MediaFormat createDefaultVideoFormat(@NonNull String mimeType) {
        return createVideoFormat(mimeType, 1280, 720);
    }

    public static MediaFormat createVideoFormat(@NonNull String mimeType, int width, int height) {
        // Rounds each dimension down to a multiple of 4; for example, 1366×770 becomes 1364×768.
        int validWidth = width / 4 * 4;
        int validHeight = height / 4 * 4;

        MediaFormat inputFormat = MediaFormat.createVideoFormat(mimeType,
                validWidth,
                validHeight);
        return inputFormat;
    }
}
