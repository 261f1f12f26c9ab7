/*
 * Collects shared video and audio codec settings and maps the integer stream types onto Android
 * MediaFormat MIME strings through getMimeType.
 */
package app.log;

import android.media.MediaFormat;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 媒体数据常量定义
 */
public class MediaConstants {

    /**
     * 导出方式
     */
    @IntDef({TYPE_AVC, TYPE_HEVC, TYPE_AAC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExportMode {}

    /**
     * Both prefixes end in a slash, so a startsWith check on a MIME string such as video/avc
     * separates video tracks from audio ones.
     */
    public static final String MIME_TYPE_VIDEO_PREFIX = "video/"; // 视频头部前缀

    public static final String MIME_TYPE_AUDIO_PREFIX = "audio/"; // 音频头部前缀

    /**
     * Returns the MediaFormat MIME string for AVC, HEVC or AAC. The IntDef has source retention,
     * so lint can flag any other int but the runtime cannot, and such a value yields null, which
     * callers must handle.
     */
    @Nullable
    public static String getMimeType(@ExportMode int type) {
        switch (type) {
            case TYPE_AVC: return MediaFormat.MIMETYPE_VIDEO_AVC;
            case TYPE_HEVC: return MediaFormat.MIMETYPE_VIDEO_HEVC;
            case TYPE_AAC: return MediaFormat.MIMETYPE_AUDIO_AAC;
            default: return null;
        }
    }

    public static final int TIMEOUT_US = 1000; // 超时(单位: 微妙)

    /**
     * AVC数据流
     */
    public static final int TYPE_AVC = 0;

    /**
     * HEVC数据流
     */
    public static final int TYPE_HEVC = 1;

    /**
     * AAC数据流
     */
    public static final int TYPE_AAC = 2;

    /**************************视频格式参数********************************/

    public static final int MAX_WIDTH = 1920;

    public static final int MAX_HEIGHT = 1080;

    public static final int FRAME_RATE = 24; // fps

    public static final int BIT_RATE = 16_000_000; // 16Mbps

    /**
     * 关键帧间隔
     */
    public static final int I_FRAME_INTERVAL = 2;

    /**************************音频格式参数********************************/

    public static final int CHANNEL_COUNT = 1;

    public static final int SAMPLE_RATE = 48_000;

    public static final int AUDIO_BIT_RATE = 256_000;

    /**
     * 编码格式
     */
    @IntDef({TYPE_AVC, TYPE_HEVC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodecType {}

}
