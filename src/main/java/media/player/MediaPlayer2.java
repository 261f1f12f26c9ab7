/*
 * Contract for a player that callers drive through a data source, a surface or display, prepare3,
 * start, pause, stop, seekTo, reset and release. It reports events through seven nested listener
 * interfaces, with one setter each. It also defines integer codes for errors, info events and
 * actions, though nothing shown here ties those codes to methods.
 */
package media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * desc   : 播放器接口
 */
public interface MediaPlayer2 {

    /**
     * Top of the high info id range; the ids below count down from Integer.MAX_VALUE, which is
     * 2147483647.
     */
    int INFO_ID_MAX = Integer.MAX_VALUE;

    /**
     * Example: 2147483647 - 1000 gives 2147482647.
     */
    int INFO_ID_HIGH_A = INFO_ID_MAX  - 1000;
    int INFO_ID_HIGH_B = INFO_ID_MAX  - 2000;
    int INFO_ID_HIGH_C = INFO_ID_MAX  - 3000;
    /**
     * INFO_ID_HIGH_D through INFO_ID_HIGH_H are consecutive, running from MAX - 4000 down to MAX -
     * 4004, that is 2147479647 down to 2147479643.
     */
    int INFO_ID_HIGH_D = INFO_ID_MAX  - 4000;
    int INFO_ID_HIGH_E = INFO_ID_MAX  - 4001;
    int INFO_ID_HIGH_F = INFO_ID_MAX  - 4002;
    int INFO_ID_HIGH_G = INFO_ID_MAX  - 4003;
    int INFO_ID_HIGH_H = INFO_ID_MAX  - 4004;

    /** 播放器错误类型 */
    int ERROR_UNKNOWN = 1;
    /**
     * Error codes here include both positive and negative values, so the sign alone cannot tell an
     * error code from any other value.
     */
    int ERROR_SERVER_DIED = 100;
    int ERROR_NOT_VALID_PROGRESSIVE = 200;
    int ERROR_CANCELLED = 2;
    int ERROR_SYSTEM = -10000;
    int ERROR_IO = -1004;
    int ERROR_MALFORMED = -1007;
    int ERROR_UNSUPPORTED = -1010;
    int ERROR_TIMED_OUT = -110;

    /** 播放器通知信息类型 */
    int INFO_STARTED = 3;
    int INFO_BUFFERING_START = 700;
    int INFO_BUFFERING_END = 701;
    int INFO_BANDWIDTH_UPDATE = 702;
    int INFO_NETWORK_CHANGED = 703;
    int INFO_METADATA_START = 800;
    int INFO_METADATA_UPDATE = 801;
    int INFO_METADATA_END = 802;
    int INFO_SUBTITLE_START = 900;
    int INFO_SUBTITLE_UPDATE = 901;
    int INFO_SUBTITLE_END = 902;

    /** 播放器动作类型 */
    int ACTION_START = 10001;
    /**
     * ACTION_START (10001) through ACTION_SET_LOOPING (10009) run consecutively; ACTION_SET_SPEED
     * breaks the sequence at 10100.
     */
    int ACTION_PAUSE = 10002;
    int ACTION_SEEK = 10003;
    int ACTION_STOP = 10004;
    int ACTION_RESET = 10005;
    int ACTION_RELEASE = 10006;
    int ACTION_PREPARE = 10007;
    int ACTION_SET_VOLUME = 10008;
    int ACTION_SET_LOOPING = 10009;
    int ACTION_SET_SPEED = 10100;
    /**
     * Shares the value 1 with ERROR_UNKNOWN, so compare it only against codes of its own category.
     */
    int STATE_FLAG_ONE = 1;

    void setSurface(Surface surface);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setRenderWidth(int width);

    boolean isPlaying();

    /**
     * The default body does nothing, so an implementer need not override it.
     */
    default void setScreenOnWhilePlaying(boolean screenOn) {}

    double getCurrentPosition();

    void setSubtitlePath(String path);

    boolean isClosed();

    void setOnCompletionListener(OnCompletionListener listener);

    void setRenderHeight(int height);

    void setDataSource(String path) throws IOException;

    void setDisplay(SurfaceHolder displayHolder);

    void prepare3() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void release();

    void reset();

    void seekTo(int msec);

    int getVideoWidth();

    int getVideoHeight();

    /**
     * 信息侦听器
     */
    interface OnInfoListener {
        /**
         * The boolean result is dropped by BaseMediaPlayer.notifyInfo, so returning false there
         * has no effect on its caller.
         */
        boolean onInfo(MediaPlayer2 mp, int what, int extra);
    }

    /**
     * 错误侦听器
     */
    interface OnErrorListener {
        /**
         * As with onInfo, BaseMediaPlayer.notifyError ignores this return value and reports only
         * that a listener existed.
         */
        boolean onError(MediaPlayer2 mp, int what, int extra);
    }

    /**
     * 视频大小改变监听器
     */
    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayer2 mp, int width, int height);
    }

    /**
     * 跳转完成监听器
     */
    interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer2 mp);
    }

    /**
     * 缓冲进度监听器
     */
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer2 mp, int percent);
    }

    /**
     *  Interface definition for a callback to be invoked when the media
     *  source is ready for playback.
     */
    interface OnPreparedListener {
        void onPrepared(MediaPlayer2 mp);
    }

    /**
     *  Interface definition for a callback to be invoked when playback of
     *  a media source has completed.
     */
    interface OnCompletionListener {
        void onCompletion(MediaPlayer2 mp);
    }
}
