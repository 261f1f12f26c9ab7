/*
 * Static helpers around MediaExtractor and MediaCodec: reading MediaFormat values with fallbacks,
 * choosing a track by mime prefix, opening an extractor from one of three sources, and moving
 * samples from the extractor into a decoder's input buffers. feedInputBuffer and queueSample form
 * the input side of a decode loop: each call queues at most one sample and reports when end of
 * stream has been signalled.
 */
package app.audio;

import app.log.AppLogger;
import app.AppContextHolder;

import com.dorratec.common.util.MediaInfo;
import com.dorratec.common.util.PathUtils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaUtil {
    /**
     * 文件路径是否可用
     *
     * @param path 文件路径
     * @return true可以读取
     */
    public static boolean isValidPath(String path) {
        return MediaInfo.isCodecSupported(path);
    }

    @NonNull
    public static MediaCodec createDecoderByFormat(@NonNull MediaFormat format) throws IOException {
        // Logs the chosen decoder at error level and creates it by name; unlike
        // MediaCodecHelper.createDecoder, it neither checks the name first nor configures the
        // codec.
        final String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format);
        AppLogger.error("decoder name:%s", name);
        return MediaCodec.createByCodecName(name);
    }

    /**
     * 获取int,失败的返回值
     *
     * @param format       {@link MediaFormat}
     * @param name         键名
     * @param defaultValue 失败的返回值
     * @return 如果异常则返回重新defaultValue
     */
    public static int getIntOrDefault(MediaFormat format, String name, int defaultValue) {
        try {
            if (format != null) {
                // getInteger throws NullPointerException for a missing key and ClassCastException
                // for a value of another type. Both fall through to defaultValue, as does a null
                // format.
                return format.getInteger(name);
            }
        } catch (NullPointerException | ClassCastException e) {
            AppLogger.error("读取信息失败");
        }
        return defaultValue;
    }

    /**
     * 获取long,失败的返回值
     *
     * @param format       {@link MediaFormat}
     * @param name         键名
     * @param defaultValue 失败的返回值
     * @return 如果异常则返回重新defaultValue
     */
    public static long getLongOrDefault(MediaFormat format, String name, long defaultValue) {
        try {
            if (format != null) {
                // Same fallbacks as getIntOrDefault, for long values.
                return format.getLong(name);
            }
        } catch (NullPointerException | ClassCastException e) {
            AppLogger.error("读取信息失败");
        }
        return defaultValue;
    }

    /**
     * 获取String,失败的返回值
     *
     * @param format       {@link MediaFormat}
     * @param name         键名
     * @param defaultValue 失败的返回值
     * @return 如果异常则返回重新defaultValue
     */
    @Nullable
    public static String getStringOrDefault(MediaFormat format, String name, String defaultValue) {
        try {
            if (format != null) {
                // A missing key gives null here rather than throwing, so the null check also sends
                // it to defaultValue.
                String value = format.getString(name);
                if (value != null) {
                    return value;
                }
            }
        } catch (NullPointerException | ClassCastException e) {
            AppLogger.error("读取信息失败");
        }
        return defaultValue;
    }

    /**
     * 查找指定类型的轨道
     *
     * @param extractor {@link MediaExtractor}
     * @param mimeType  格式
     * @return 索引
     */
    public static int findTrackByMime(@NonNull MediaExtractor extractor, @NonNull String mimeType) {
        if (extractor != null && !TextUtils.isEmpty(mimeType)) {
            int count = extractor.getTrackCount();
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // 找到对应的轨道
                if (!TextUtils.isEmpty(mime) && mime != null && mime.startsWith(mimeType)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 创建一个{@link MediaExtractor},使用路径,或者uri,或者{@link AssetFileDescriptor}中的一个
     *
     * @param path       文件路径
     * @param descriptor {@link AssetFileDescriptor}
     * @param uri        文件的uri
     * @return {@link MediaExtractor}
     */
    @NonNull
    public static MediaExtractor createExtractor(@Nullable String path, @Nullable AssetFileDescriptor descriptor,
                                                 @Nullable Uri uri) throws IOException {
        MediaExtractor result = null;
        // At least one source must be given; when several are, path wins over descriptor and
        // descriptor wins over uri.
        if (!PathUtils.isValid(path) && descriptor == null && uri == null) {
            throw new IOException("data source is invalid");
        }

        result = new MediaExtractor();
        if (PathUtils.isValid(path)) {
            // 文件路径
            result.setDataSource(path);
        } else if (descriptor != null) {
            // asset 文件
            if (descriptor.getDeclaredLength() < 0) {
                result.setDataSource(descriptor.getFileDescriptor());
            } else {
                result.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getDeclaredLength());
            }
        } else if (uri != null) {
            // uri
            result.setDataSource(AppContextHolder.getInstance().getContext(), uri, null);
        }

        return result;
    }

    /**
     * 取{@link MediaExtractor}中的数据，填充{@link MediaCodec}
     *
     * @param codec     {@link MediaCodec}
     * @param extractor {@link MediaExtractor}
     * @return true 文件已经读取完毕
     */
    public static boolean feedInputBuffer(@NonNull MediaCodec codec,
                                          @NonNull MediaExtractor extractor,
                                          long timeoutUs) {
        int inputBufferIndex = codec.dequeueInputBuffer(timeoutUs);
        // A negative index means no input buffer became free within timeoutUs; that counts as not
        // finished, so the result is false.
        if (inputBufferIndex >= 0) {
            return queueSample(codec, extractor, inputBufferIndex);
        }
        return false;
    }

    /**
     * 把Extractor中的数据填充到{@link MediaCodec#getInputBuffer(int)}中.
     *
     * @param decoder     {@link MediaCodec}
     * @param extractor   {@link MediaExtractor}
     * @param inputBufIdx {@link MediaCodec#dequeueInputBuffer(long)}返回值
     * @return 是否读取完毕
     */
    public static boolean queueSample(@NonNull MediaCodec decoder,
                                      @NonNull MediaExtractor extractor,
                                      @IntRange(from = 0) int inputBufIdx) {
        ByteBuffer buffer = decoder.getInputBuffer(inputBufIdx);
        int sampleSize = extractor.readSampleData(buffer, 0);
        // readSampleData returns -1 once samples run out; a size of zero is treated the same way,
        // so an empty sample also ends the stream.
        boolean isEos = sampleSize <= 0;
        if (isEos) {
            decoder.queueInputBuffer(inputBufIdx, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            // Time and flags are read before advance because they describe the sample just copied.
            decoder.queueInputBuffer(inputBufIdx, 0, sampleSize,
                    extractor.getSampleTime(),
                    extractor.getSampleFlags());
            extractor.advance();
        }

        return isEos;
    }
}
