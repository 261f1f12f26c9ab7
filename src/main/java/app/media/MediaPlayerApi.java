package app.media;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import listener.BaseListener;
import app.player.CodecPlayer;

/**
 * 媒体播放器 api
 * @param <T> 子类自身
 */
public interface MediaPlayerApi <T extends MediaPlayerApi<T, X>, X extends BaseListener> extends CodecPlayer<T, X> {

    /**
     * Every setter returns T, the implementing type, so calls chain without casts. All time values
     * in this interface are in microseconds.
     */
    T setPlaybackRate(double playbackRate);

    /**
     * Sets the data source (AssetFileDescriptor) to use.
     */
    T setDataSourceFd(AssetFileDescriptor videoFd);

    /**
     * Sets the data source (Uri)
     */
    T setDataSourceUri(Uri uri);

    /**
     * Sets the data source.
     */
    T setDataSourcePath(String path);

    /**
     * 快进到。
     * @param timeUs 微秒
     */
    T seekTo(long timeUs);

    /**
     * 设置结束时间
     * @param timeUs 微秒
     */
    T setEndTime(long timeUs);

    /**
     * 设置开始时间
     * @param timeUs 微秒
     */
    T setStartTime(long timeUs);

    /**
     * turn on/off speed control
     * @param enabled true for on, false for off
     */
    T setSpeedControl(boolean enabled);
}
