/*
 * Process-wide singleton that drives one IjkVideoPlay on behalf of the IVideoTransmissionManager
 * interface; prepare must run first, because every other call returns early or a default value
 * while the player is null. Pausing only mutes audio and arms a one-shot timer that resets and
 * restarts playback if the pause outlasts pauseUntilRestartPeriod seconds. When the player reports
 * that rendering has started, a sampler reads the video timestamp every 500 ms and raises
 * VIDEO_FRAME_ERROR once the timestamps stop changing. Background executor threads hand all
 * restarts and error callbacks to the main-looper handler.
 */
package com.dorratec.vt.ijkplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.dorratec.vt.ijkplayer.media.IjkVideoPlay;
import com.dorratec.vt.ijkplayer.media.TextureRenderView;
import com.dorratec.vt.videotransmissioninterface.BasePlayerView;
import com.dorratec.vt.videotransmissioninterface.IVideoTransmissionManager;
import com.dorratec.vt.videotransmissioninterface.PrepareParams;
import com.dorratec.vt.videotransmissioninterface.StreamProtocol;
import com.dorratec.vt.videotransmissioninterface.callback.OnBackgroundTimeoutListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnErrorListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnPreparedListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnRenderingStartListener;
import com.dorratec.vt.videotransmissioninterface.media.ITrsndferPlayer;
import com.dorratec.vt.videotransmissioninterface.util.LimitQueue;

import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressWarnings("deprecation")
public class IjkManager implements IVideoTransmissionManager<TextureRenderView> {

    /**
     * Passed as the "what" code to OnErrorListener.onError when the timestamp watchdog sees that
     * frames have stalled; the "extra" code is always 0.
     */
    public static final int VIDEO_FRAME_ERROR = Integer.MAX_VALUE;

    /**
     * Holder-class idiom: the JVM builds INSTANCE lazily, on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class IjkManagerHolder {
        private static final IjkManager INSTANCE = new IjkManager();
    }

    public static IjkManager getInstance() {
        return IjkManagerHolder.INSTANCE;
    }

    /**
     * Null until the first prepare; assetError checks this field.
     */
    private IjkVideoPlay mIjkVideoPlay;

    private OnErrorListener mOnErrorListener;
    private OnRenderingStartListener mOnRenderingStartListener;
    private OnBackgroundTimeoutListener mOnBackGroundTimeoutListener;
    private Surface mSurface;
    /**
     * Bound to the main looper so the restart from the pause timer and the stall error run on the
     * UI thread, not on executor threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BasePlayerView<TextureRenderView> mPlayerView;
    /**
     * A new single-thread executor is created on each pause and discarded by cancelPauseTimer.
     */
    private ScheduledExecutorService mPauseService;
    private ScheduledExecutorService mTimestampService;
    /**
     * Set by pause and cleared by resume; the pause timer and the timestamp sampler both read it.
     */
    private boolean mPaused;
    private int pauseUntilRestartPeriod = 30; // 暂停超过该秒数后重启播放
    /**
     * Created at each rendering start with a limit of 30 samples and dropped by release.
     */
    private LimitQueue<Double> timestampQueue;

    @Override
    public void setPauseUntilRestartPeriod(int pauseUntilRestartPeriod) {
        this.pauseUntilRestartPeriod = pauseUntilRestartPeriod;
    }
    @Override
    public void setReplayPort(int replayPort) {
    }

    @Override
    public void setSurface(Surface surface) {
        this.mSurface = surface;
    }

    @Override
    public void setVideoPath(String path) {
        mIjkVideoPlay.setVideoPath(path);
    }

    /**
     * Returns without any effect if the type or view is null or the path is empty. An existing
     * IjkVideoPlay is reused, so videoType only matters on the first call. The surface must be set
     * through setSurface beforehand.
     */
    public void prepare(VideoType videoType, BasePlayerView<TextureRenderView> playerView, String videoPath) {
        if (null == videoType || null == playerView || TextUtils.isEmpty(videoPath)) {
            Timber.w("params error,prepare fail!");
            return;
        }

        mPlayerView = playerView;
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Paired with native_profileEnd in stop().
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        TextureRenderView textureRenderView = mPlayerView.getRenderView();
        if (null == mIjkVideoPlay) {
            mIjkVideoPlay = new IjkVideoPlay(playerView.getContext(), videoType);
        }
        mIjkVideoPlay.setSurface(mSurface);
        mIjkVideoPlay.setRender(textureRenderView);
        mIjkVideoPlay.setVideoPath(videoPath);
        mIjkVideoPlay.setOnInfoListener(mOnInfoListener);
    }

    @Override
    public void prepare(BasePlayerView<TextureRenderView> playerView, PrepareParams params) {
        // StreamProtocol.TS selects TS_TYPE; every other protocol falls back to MJEPG_TYPE.
        prepare(params.getStreamProtocol() == StreamProtocol.TS ? VideoType.TS_TYPE : VideoType.MJEPG_TYPE, playerView, params.getVideoPath());
    }

    @Override
    public void start() {
        if (assetError()) return;

        mIjkVideoPlay.start();
    }

    public boolean isPlaying() {
        if (assetError()) return false;

        return mIjkVideoPlay.isPlaying();
    }

    /**
     * Mutes playback instead of halting it and schedules a single restart check after
     * pauseUntilRestartPeriod seconds (30 by default).
     */
    @Override
    public void pause() {
        if (assetError()) return;

        mPaused = true;
        mIjkVideoPlay.setVolume(0f);
        mPauseService = Executors.newSingleThreadScheduledExecutor();
        mPauseService.schedule(new Runnable() {
            @Override
            public void run() {
                // A resume before the delay clears mPaused and shuts this executor down, so the
                // restart only runs if the pause is still active.
                if (mPaused) {
                    cancelPauseTimer();
                    cancelTimestampTimer();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // reset tears the player down and clears the view's children, so the
                            // render view is attached again before resume.
                            reset();
                            TextureRenderView textureRenderView = mPlayerView.getRenderView();
                            mIjkVideoPlay.setRender(textureRenderView);
                            mIjkVideoPlay.resume();
                            if (null != mOnBackGroundTimeoutListener) {
                                mOnBackGroundTimeoutListener.onBackgroundTimeout();
                            }
                        }
                    });
                }
            }
        }, pauseUntilRestartPeriod, TimeUnit.SECONDS);
    }

    /**
     * Stops and releases the native player, but mIjkVideoPlay stays non-null, so later calls still
     * pass assetError.
     */
    @Override
    public void reset() {
        if (assetError()) return;

        mIjkVideoPlay.pause();
        stop();
        setOnPreparedListener(null);
        if (mPlayerView != null) {
            mPlayerView.removeAllViews();
        }
    }

    /**
     * Undoes pause: cancels the restart timer, restores full volume and starts the player only if
     * it is not already playing.
     */
    @Override
    public void resume() {
        if (assetError()) return;

        mPaused = false;
        cancelPauseTimer();
        mIjkVideoPlay.setVolume(1f);
        if (!isPlaying()) {
            start();
        }
    }

    /**
     * Returns early if prepare never ran. Otherwise it stops both timers, drops pending
     * main-thread posts and clears the view and the listeners.
     */
    @Override
    public void release() {
        if (assetError()) return;
        if (null != mIjkVideoPlay) {
            mIjkVideoPlay.release();
        }
        mSurface = null;
        stop();
        cancelPauseTimer();
        cancelTimestampTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (null != timestampQueue) {
            timestampQueue.clear();
            timestampQueue = null;
        }
        if (null != mPlayerView) {
            mPlayerView.removeAllViews();
            mPlayerView = null;
        }
        setOnErrorListener(null);
        setOnPreparedListener(null);
        setOnRenderingStartListener(null);
    }

    @Override
    public Bitmap getCurrentBitmap() {
        if (assetError()) return null;

        return mIjkVideoPlay.getCurrentBitmap();
    }

    @Override
    public Bitmap getCurrentBitmap(int width, int height) {
        if (assetError()) return null;

        return mIjkVideoPlay.getCurrentBitmap(width, height);
    }

    @Override
    public int getVideoWidth() {
        if (assetError()) return 0;

        return mIjkVideoPlay.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (assetError()) return 0;

        return mIjkVideoPlay.getVideoHeight();
    }

    @Override
    public int getRenderViewWidth() {
        if (assetError()) return 0;

        return mIjkVideoPlay.getRenderViewWidth();
    }

    @Override
    public int getRenderViewHeight() {
        if (assetError()) return 0;

        return mIjkVideoPlay.getRenderViewHeight();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        if (assetError()) return;

        mIjkVideoPlay.setOnPreparedListener(onPreparedListener);

    }

    /**
     * The field is stored before the guard so the stall watchdog can report errors even when the
     * listener is set before prepare; it is only forwarded to the player once one exists.
     */
    @Override
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;

        if (assetError()) return;

        mIjkVideoPlay.setOnErrorListener(onErrorListener);
    }

    /**
     * Kept here instead of being passed to the player; mOnInfoListener calls it.
     */
    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener onRenderingStartListener) {
        this.mOnRenderingStartListener = onRenderingStartListener;
    }

    @Override
    public void setOnBackgroundTimeoutListener(OnBackgroundTimeoutListener backgroundTimeoutListener) {
        this.mOnBackGroundTimeoutListener = backgroundTimeoutListener;
    }

    @Override
    public void setRenderViewSize(int width, int height) {
        if (assetError()) return;

        mIjkVideoPlay.setRenderViewSize(width, height);
    }

    /**
     * Always reports true, whatever the playback state.
     */
    @Override
    public boolean isClosed() {
        return true;
    }

    public int getPauseUntilRestartPeriod() {
        return pauseUntilRestartPeriod;
    }

    /**
     * shutdownNow interrupts the pending restart task; nulling the field turns repeated calls into
     * no-ops.
     */
    private void cancelPauseTimer() {
        if (null != mPauseService && !mPauseService.isShutdown()) {
            mPauseService.shutdownNow();
            mPauseService = null;
        }
    }

    /**
     * Requires a non-null mIjkVideoPlay; callers check it through assetError first.
     */
    private void stop() {
        mIjkVideoPlay.stopPlayback();
        mIjkVideoPlay.release(true);
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Every rendering-start event notifies the listener and restarts the stall watchdog; the
     * listener returns true for every info code.
     */
    private ITrsndferPlayer.OnInfoListener mOnInfoListener = new ITrsndferPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(ITrsndferPlayer mp, int what, int extra) {
            // 3: video rendering started
            if (3 == what) {
                if (null != mOnRenderingStartListener) {
                    mOnRenderingStartListener.onRenderingStart();
                }
                watchVideoTimestamp();
            }
            return true;
        }
    };

    /**
     * Cancels any earlier sampler and starts with an empty queue. It samples at once and then
     * every 500 ms, skipping samples while paused, so a full window of 30 samples spans about 15
     * seconds.
     */
    private void watchVideoTimestamp() {
        if (assetError()) return;

        cancelTimestampTimer();
        timestampQueue = new LimitQueue<>(30);
        mTimestampService = Executors.newSingleThreadScheduledExecutor();
        mTimestampService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!mPaused) {
                    updateTimestamp();
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Adds the newest timestamp and sums the queue; the stall check only runs once the size
     * reaches the queue's limit.
     */
    private void updateTimestamp() {
        timestampQueue.offer(mIjkVideoPlay.getVideoTimestamp());

        double sum = 0;
        for (int i = 0; i < timestampQueue.size(); i++) {
            sum += timestampQueue.get(i);
        }

        // 队列已满且所有时间戳相同时视为画面卡住
        if (timestampQueue.getLimit() == timestampQueue.size()) {
            // Compares the rounded sum with the newest sample times the limit. Example: 30 samples
            // of 12.5 sum to 375.0, and 12.5 × 30 = 375.0, so an error is raised; if a single
            // sample were 12.0 the sum would be 374.5 and no error would follow.
            if (covertDouble(sum)
                    == covertDouble(timestampQueue.get(timestampQueue.getLimit() - 1) * timestampQueue.getLimit())) {
                if (null != mOnErrorListener) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mOnErrorListener.onError(VIDEO_FRAME_ERROR, 0);
                        }
                    });
                    // Stops sampling after one report, so the error fires once per rendering
                    // start; with no listener set, sampling continues.
                    cancelTimestampTimer();
                }
            }
        }
    }

    /**
     * Rounds half-up to three decimals so that floating-point summation drift does not defeat the
     * equality test. Example: 12.34567 becomes 12.346.
     */
    private double covertDouble(double value) {
        return new BigDecimal(value).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void cancelTimestampTimer() {
        if (null != mTimestampService && !mTimestampService.isShutdown()) {
            mTimestampService.shutdownNow();
            mTimestampService = null;
        }
    }

    /**
     * Returns true and logs a warning while prepare has not yet created the player.
     */
    private boolean assetError() {
        if (null == mIjkVideoPlay) {
            Timber.w("call prepare() first");
            return true;
        }
        return false;
    }
}
