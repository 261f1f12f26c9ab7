/*
 * Reads media metadata for local paths, content URIs and asset descriptors. It answers questions
 * about duration, frame size, rotation, frame rate, track presence and decoder availability. Most
 * queries go through `getTrackFormat`, which opens a `MediaExtractor`, takes the first track whose
 * MIME type starts with a given prefix, and keeps that format in one of three static maps. Entries
 * stay in those maps until the remove methods or `clearCache` drop them, so callers share the
 * cached formats. `getVideoInfo` and `extractFrame` skip the caches and query
 * `MediaMetadataRetriever` directly.
 */
package com.dorratec.common.util;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SizeF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import logging2.Logger2;
import app.parse.IntUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaInfo {
    /**
     * Both prefixes are compared with `startsWith` against a track's MIME type, so "video/avc"
     * matches `VIDEO_MIME`.
     */
    public static final String VIDEO_MIME = "video/";
    public static final String AUDIO_MIME = "audio/";

    /**
     * Filled only when a non-empty local path was opened, so lookups with a null path never hit a
     * stored entry.
     */
    public static final Map<String, MediaFormat> videoFormatCache = new HashMap<>();
    public static final Map<String, MediaFormat> audioFormatCache = new HashMap<>();
    /**
     * Audio formats read through a descriptor; lookups find an entry only when given a key equal
     * to the one stored.
     */
    public static final Map<AssetFileDescriptor, MediaFormat> descriptorFormatCache = new HashMap<>();

    /**
     * Returns false when there is no readable video track. Otherwise it asks the regular codec
     * list for a decoder able to handle that exact format.
     */
    public static boolean hasVideoDecoder(@NonNull String path) {
        MediaFormat format = getTrackFormat(path, null, VIDEO_MIME);

        if (format == null) {
            return false;
        }

        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        return list.findDecoderForFormat(format) != null;
    }

    public static void removeFormatCache(@Nullable String path, @Nullable AssetFileDescriptor descriptor) {
        // With neither key given there is nothing to remove; video entries are never touched here
        // and need `removeVideoFormatCache`.
        if (TextUtils.isEmpty(path) && descriptor == null) {
            return;
        }

        // A non-empty path takes precedence, so the descriptor map is cleared only when no path is
        // given.
        if (!TextUtils.isEmpty(path)) {
            audioFormatCache.remove(path);
        } else {
            descriptorFormatCache.remove(descriptor);
        }
    }

    public static void removeVideoFormatCache(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        videoFormatCache.remove(path);
    }

    /**
     * 提取指定时间视频帧
     *
     * @return bitmap
     */
    @Nullable
    public static Bitmap extractFrame(String path, long timeUs) {
        // Unreachable paths return null before a retriever is created.
        if (!PathUtils.isAccessible(path)) {
            return null;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // Content URIs need the app `Context` to be resolved; every other string is passed
            // through as a file path.
            if (path.startsWith("content://")) {
                retriever.setDataSource(AppContextHolder.getInstance().getContext(), Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }

            // `OPTION_CLOSEST_SYNC` returns the sync frame nearest to `timeUs`, so the frame can
            // lie before or after the requested time.
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            // Release happens in `finally` so the retriever is freed even when `setDataSource`
            // throws; a failure during release is only printed.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static SizeF rotateSize(int rotation, @NonNull SizeF size) {
        // Only 90 and 270 swap the sides: 1920x1080 at 90 becomes 1080x1920, while 180 or any
        // other value keeps the order.
        float width = rotation == 90 || rotation == 270 ? size.getHeight() : size.getWidth();
        float height = rotation == 90 || rotation == 270 ? size.getWidth() : size.getHeight();

        return new SizeF(width, height);
    }

    public static long getDurationUs(String path, AssetFileDescriptor descriptor, String prefix) {
        MediaFormat format = getTrackFormat(path, descriptor, prefix);

        // Yields 0 when there is no matching track, the source cannot be read, or the format lacks
        // `KEY_DURATION`.
        return getLongOrDefault(format, MediaFormat.KEY_DURATION, 0L);
    }

    /**
     * Matches exactly, and case-sensitively, against the MIME types listed by every regular codec,
     * encoders as well as decoders. An empty or null name is rejected first.
     */
    public static boolean isCodecSupported(String codec) {
        if (TextUtils.isEmpty(codec)) {
            return false;
        }

        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] list = mediaCodecList.getCodecInfos();

        for (MediaCodecInfo info : list) {
            String[] types = info.getSupportedTypes();

            for (String type : types) {
                if (type.equals(codec)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Drops every cached format, so the next query re-reads the file.
     */
    public static void clearCache() {
        videoFormatCache.clear();
        audioFormatCache.clear();
        descriptorFormatCache.clear();
    }

    public static long getAudioDurationUs(@NonNull AssetFileDescriptor descriptor) {
        return getDurationUs(null, descriptor, AUDIO_MIME);
    }

    public static long getAudioDurationUs(@NonNull String path) {
        return getDurationUs(path, null, AUDIO_MIME);
    }

    public static long getAudioDurationUs(@Nullable String path, @Nullable AssetFileDescriptor descriptor) {
        return getDurationUs(path, descriptor, AUDIO_MIME);
    }

    /**
     * `getInteger` throws `NullPointerException` for a missing key and `ClassCastException` for a
     * value stored with another type; both cases log and return the default, as does a null
     * format.
     */
    public static int getIntOrDefault(MediaFormat format, String name, int defaultValue) {
        if (format == null) {
            return defaultValue;
        }

        try {
            return format.getInteger(name);
        } catch (NullPointerException | ClassCastException e) {
            Logger2.i("read info error,no int value for:%s", name);

            return defaultValue;
        }
    }

    public static long getLongOrDefault(MediaFormat format, String name, long defaultValue) {
        if (format == null) {
            return defaultValue;
        }

        try {
            return format.getLong(name);
        } catch (NullPointerException | ClassCastException e) {
            Logger2.i("read info error,no long value for:%s", name);

            return defaultValue;
        }
    }

    /**
     * 返回第一个匹配类型的轨道信息
     *
     * @param path input
     * @return format
     */
    public static MediaFormat getTrackFormat(@Nullable String path, @Nullable AssetFileDescriptor descriptor, String prefix) {
        // For video, the lookup is always by path. For audio, a non-empty path is checked first,
        // and the descriptor map is consulted only when the path is empty.
        if (prefix.equals(VIDEO_MIME) && videoFormatCache.containsKey(path)) {
            return videoFormatCache.get(path);
        } else if (prefix.equals(AUDIO_MIME)) {
            if (!TextUtils.isEmpty(path)) {
                if (audioFormatCache.containsKey(path)) {
                    return audioFormatCache.get(path);
                }
            } else if (descriptor != null && descriptorFormatCache.containsKey(descriptor)) {
                return descriptorFormatCache.get(descriptor);
            }
        }

        MediaExtractor extractor = null;

        try {
            // Without a local file or a descriptor, null is returned before any extractor is
            // created.
            if (!PathUtils.isLocalFile(path) && descriptor == null) {
                return null;
            }

            extractor = new MediaExtractor();

            // A local path wins over a descriptor. The descriptor is cleared so the result is
            // cached under the path only.
            if (PathUtils.isLocalFile(path)) {
                extractor.setDataSource(path);
                descriptor = null;
            } else if (descriptor != null) {
                // A negative declared length means the length is unknown, so the whole file
                // descriptor is read; otherwise only the declared region from the start offset is
                // read.
                if (descriptor.getDeclaredLength() < 0) {
                    extractor.setDataSource(descriptor.getFileDescriptor());
                } else {
                    extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
                }
                // the format is cached under the descriptor, not under the path
                path = null;
            }

            // When no track matches, null is returned and nothing is cached, so the next call
            // reads the file again.
            int index = findTrackIndex(extractor, prefix);

            if (index == -1) {
                return null;
            }

            MediaFormat format = extractor.getTrackFormat(index);

            // Video formats are cached only under a path; a video format read through a descriptor
            // is returned but not stored.
            if (prefix.equals(VIDEO_MIME) && !TextUtils.isEmpty(path)) {
                videoFormatCache.put(path, format);
            }

            if (prefix.equals(AUDIO_MIME)) {
                if (!TextUtils.isEmpty(path)) {
                    audioFormatCache.put(path, format);
                } else if (descriptor != null) {
                    descriptorFormatCache.put(descriptor, format);
                }
            }

            return format;
        } catch (IOException | NullPointerException e) {
            Logger2.i("初始化读取文件信息失败");
        } finally {
            // Runs on every exit after creation, including the early return when no track matches.
            if (extractor != null) {
                extractor.release();
            }
        }

        return null;
    }

    public static String getStringOrDefault(MediaFormat format, String name, String defaultValue) {
        if (format == null) {
            return defaultValue;
        }

        try {
            return format.getString(name);
        } catch (NullPointerException | ClassCastException e) {
            Logger2.i("read info error,no String value for:%s", name);

            return defaultValue;
        }
    }

    /**
     * Scans tracks in order and returns the first whose MIME type begins with the prefix. For
     * tracks [audio/mp4a-latm, video/avc] with `VIDEO_MIME` the result is 1; -1 means no match or
     * invalid arguments.
     */
    public static int findTrackIndex(@NonNull MediaExtractor extractor, @NonNull String prefix) {
        if (extractor == null || TextUtils.isEmpty(prefix)) {
            return -1;
        }

        int count = extractor.getTrackCount();

        for (int i = 0; i < count; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);

            // Tracks without a usable MIME string are skipped instead of failing the scan.
            if (!TextUtils.isEmpty(mime) && mime.startsWith(prefix)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Uses the rotated size, so 1920x1080 at rotation 90 gives 1080/1920 = 0.5625. Returns 1 when
     * the size is unknown.
     */
    public static float getAspectRatio(@NonNull String path) {
        SizeF size = getVideoSize(path);

        if (size != null) {
            return size.getWidth() / size.getHeight();
        } else {
            return 1;
        }
    }

    public static long getVideoDurationUs(@NonNull String path) {
        return getDurationUs(path, null, VIDEO_MIME);
    }

    /**
     * Returns 0 when there is no video track or no `KEY_FRAME_RATE` entry.
     */
    public static int getFrameRate(@NonNull String input) {
        MediaFormat format = getTrackFormat(input, null, VIDEO_MIME);

        return getIntOrDefault(format, MediaFormat.KEY_FRAME_RATE, 0);
    }

    /**
     * Each missing or unparsable key becomes 0. An `IllegalArgumentException` from reading yields
     * an all-zero `VideoInfo`, and the retriever is released in every case. Width and height are
     * returned as stored, without the rotation swap done by `getVideoSize`. Duration is in
     * milliseconds, parsed as an int and then widened.
     */
    @NonNull
    public static VideoInfo getVideoInfo(@NonNull Uri uri) {
        MediaMetadataRetriever retriever = null;

        try {
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(AppContextHolder.getInstance().getContext(), uri);

                int width = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
                int height = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
                long duration = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
                int rotation = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);

                return new VideoInfo(width, height, duration, rotation);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return new VideoInfo();
    }

    /**
     * Same extraction as the `Uri` overload, but the path is handed straight to `setDataSource`
     * with no `Context`.
     */
    @NonNull
    public static VideoInfo getVideoInfo(@NonNull String path) {
        MediaMetadataRetriever retriever = null;

        try {
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);

                int width = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
                int height = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
                long duration = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
                int rotation = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);

                return new VideoInfo(width, height, duration, rotation);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return new VideoInfo();
    }

    /**
     * Rotation is in degrees, defaulting to 0 when the format is null or has no `KEY_ROTATION`.
     */
    public static int getRotation(MediaFormat format) {
        return getIntOrDefault(format, MediaFormat.KEY_ROTATION, 0);
    }

    public static int getRotation(@NonNull String path) {
        return getRotation(getTrackFormat(path, null, VIDEO_MIME));
    }

    @Nullable
    public static SizeF getVideoSize(@NonNull String path) {
        MediaFormat format = getTrackFormat(path, null, VIDEO_MIME);
        // A value of -1 marks a missing dimension; if either dimension is missing the method
        // returns null.
        int width = getIntOrDefault(format, MediaFormat.KEY_WIDTH, -1);
        int height = getIntOrDefault(format, MediaFormat.KEY_HEIGHT, -1);

        if (width != -1 && height != -1) {
            // Applies the track rotation, so 1280x720 at 270 degrees becomes 720x1280.
            return rotateSize(getRotation(format), new SizeF(width, height));
        } else {
            return null;
        }
    }

    /**
     * Mirrors `hasVideoDecoder` for the first audio track from either a path or a descriptor.
     */
    public static boolean hasAudioDecoder(@Nullable String path, @Nullable AssetFileDescriptor descriptor) {
        MediaFormat format = getTrackFormat(path, descriptor, AUDIO_MIME);

        if (format == null) {
            return false;
        }

        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        return list.findDecoderForFormat(format) != null;
    }

    public static boolean hasAudioDecoder(@NonNull AssetFileDescriptor descriptor) {
        return hasAudioDecoder(null, descriptor);
    }

    public static boolean hasAudioDecoder(@NonNull String path) {
        return hasAudioDecoder(path, null);
    }

    public static boolean hasAudioTrack(@NonNull AssetFileDescriptor descriptor) {
        return hasAudioTrack(null, descriptor);
    }

    public static boolean hasAudioTrack(@NonNull String path) {
        return hasAudioTrack(path, null);
    }

    /**
     * 判断是否含有音频音轨
     *
     * @param path input
     * @return true表示含有音轨
     */
    public static boolean hasAudioTrack(@Nullable String path, @Nullable AssetFileDescriptor descriptor) {
        // A successful check also caches the audio format as a side effect.
        return getTrackFormat(path, descriptor, AUDIO_MIME) != null;
    }

    public static boolean hasVideoTrack(@NonNull String input) {
        return getTrackFormat(input, null, VIDEO_MIME) != null;
    }

    /**
     * Mutable holder filled by `getVideoInfo`; the no-argument constructor leaves every field 0
     * and serves as the failure result.
     */
    public static class VideoInfo {
        public int width;
        public int height;
        /**
         * Milliseconds from retriever metadata, unlike the microsecond values returned by
         * `getDurationUs`.
         */
        public long durationMs;
        public int rotation;

        public VideoInfo(int width, int height, long durationMs, int rotation) {
            this.width = width;
            this.height = height;
            this.durationMs = durationMs;
            this.rotation = rotation;
        }

        public VideoInfo() {
        }
    }
}
