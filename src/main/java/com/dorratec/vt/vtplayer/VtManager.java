/*
 * Provides one process-wide player manager that forwards playback calls to a single lazily created
 * VtPlay and keeps the settings and listeners it needs. Surface, video path and replay port are
 * only stored by their setters and are handed to VtPlay in prepare, so they must be set first;
 * most other calls go through assetError and do nothing until prepare has created VtPlay. Pausing
 * arms a timer that, if playback is still paused after pauseUntilRestartPeriod seconds, resets and
 * re-prepares the player and notifies the background-timeout listener. Once rendering starts, a
 * 500 ms watchdog samples the video timestamp and reports an error through the error listener when
 * the stream stops advancing.
 */
package com.dorratec.vt.vtplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.vt.videotransmissioninterface.BasePlayerView;
import com.dorratec.vt.videotransmissioninterface.IVideoTransmissionManager;
import com.dorratec.vt.videotransmissioninterface.PrepareParams;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.callback.OnBackgroundTimeoutListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnErrorListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnPreparedListener;
import com.dorratec.vt.videotransmissioninterface.callback.OnRenderingStartListener;
import com.dorratec.vt.videotransmissioninterface.media.ITrsndferPlayer;
import com.dorratec.vt.videotransmissioninterface.util.LimitQueue;
import com.dorratec.vt.vtplayer.view.NVtView;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * 视频传输播放管理
 */
public class VtManager implements IVideoTransmissionManager<NVtView> {

    private static final String TAG = "VtManager";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that creation happen once.
     */
    private static class IjkManagerHolder {
        private static final VtManager INSTANCE = new VtManager();
    }

    public static VtManager getInstance() {
        return VtManager.IjkManagerHolder.INSTANCE;
    }

    /**
     * Used to run the pause-timeout re-prepare and the stalled-stream error callback on the main
     * thread; release drops anything still queued on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private VtPlay mVtPlay;
    private Surface mSurface;
    private String mVideoPath;
    /**
     * In seconds; pause multiplies it by 1000, so the default 30 becomes a 30000 ms delay.
     */
    private int pauseUntilRestartPeriod = 30;
    private BasePlayerView<NVtView> mPlayerView;
    private Handler mPauseHandler;
    private OnErrorListener mOnErrorListener;
    private OnBackgroundTimeoutListener mOnBackgroundTimeoutListener;
    private int mReplayPort = -1;
    private LimitQueue<Double> timestampQueue;
    private Handler mTimestampHandler;
    /**
     * Set by pause and cleared by resume; both the pause timer and the timestamp watchdog read it
     * to decide whether to act.
     */
    private boolean mPaused;
    private OnRenderingStartListener mOnRenderingStartListener;
    /**
     * Always returns true; only info code 3 is acted on, and the timestamp watchdog starts only
     * from here, so a stream that never renders is never watched.
     */
    private ITrsndferPlayer.OnInfoListener mOnInfoListener = (player, what, extra) -> {

        // 3: 视频开始渲染
        if (3 == what) {
            if (mOnRenderingStartListener != null) {
                mOnRenderingStartListener.onRenderingStart();
            }
            watchVideoTimestamp();
        }
        return true;
    };

    @Override
    public void setPauseUntilRestartPeriod(int pauseUntilRestartPeriod) {
        this.pauseUntilRestartPeriod = pauseUntilRestartPeriod;
    }

    /**
     * Only reaches an existing VtPlay; before the first prepare it does nothing and the type
     * passed to prepare is used instead.
     */
    public void setVideoType(int videoType) {
        if (mVtPlay != null) {
            mVtPlay.setVideoType(videoType);
        }
    }

    /**
     * VtPlay is created once and then reused, so videoType here only matters on the first call;
     * later type changes must come through setVideoType.
     */
    public void prepare(BasePlayerView<NVtView> playView, @VtConstant.Encoding int videoType) {
        if (playView == null) {
            Timber.w("params error,prepare fail!");
            return;
        }
        this.mPlayerView = playView;
        // Needs a render view from playView, since its context is used to build VtPlay.
        NVtView renderView = getRenderView();
        if (mVtPlay == null) {
            mVtPlay = new VtPlay(renderView.getContext(), videoType);
        }
        mVtPlay.setReplayPort(mReplayPort);
        mVtPlay.setVideoPath(mVideoPath);
        mVtPlay.setSurface(mSurface);
        mVtPlay.setRender(renderView);
        mVtPlay.prepare();
        mVtPlay.setOnInfoListener(mOnInfoListener);
    }

    @Override
    public void start() {
        if (assetError()) return;
        mVtPlay.start();
    }

    public boolean isPlaying() {
        if (assetError()) return false;
        return mVtPlay.isPlaying();
    }

    @Override
    public boolean isClosed() {
        if (assetError()) return true;
        return mVtPlay.isClosed();
    }

    @Override
    public void pause() {
        if (assetError()) return;
        mVtPlay.pausePlay();
        mPaused = true;
        //暂停超过设定时长后重新准备播放
        mPauseHandler = new Handler();
        mPauseHandler.postDelayed(() -> {
            if (mPaused) {
                mMainHandler.post(() -> {
                    // Tears the player down, then re-attaches the current render view and prepares
                    // again, so resuming later starts from a fresh stream.
                    reset();
                    NVtView renderView = getRenderView();
                    mVtPlay.setRender(renderView);
                    mVtPlay.prepare();
                    if (mOnBackgroundTimeoutListener != null) {
                        mOnBackgroundTimeoutListener.onBackgroundTimeout();
                    }
                });
            }
        }, pauseUntilRestartPeriod * 1000L);
    }

    @Override
    public void reset() {
        // Order matters: playback is paused and stopped before the timers are cancelled and the
        // views removed.
        if (assetError()) return;
        mVtPlay.pause();
        stop();
        cancelPauseTimer();
        cancelTimestampTimer();
        setOnPreparedListener(null);
        if (mPlayerView != null) {
            mPlayerView.removeAllViews();
        }
    }

    @Override
    public void prepare(BasePlayerView<NVtView> playView, PrepareParams prepareParams) {
        // Any protocol other than H265 falls back to H264.
        int videoType = prepareParams.getVideoProtocol() == VideoProtocol.H265 ? VtConstant.H265 : VtConstant.H264;
        // Setting the type first lets an already created VtPlay pick it up, because
        // prepare(playView, int) ignores the type when VtPlay exists.
        setVideoType(videoType);
        setReplayPort(prepareParams.getReplayPort());
        setVideoPath(prepareParams.getVideoPath());
        prepare(playView, videoType);
    }

    @Override
    public void resume() {
        if (assetError()) return;
        mVtPlay.resumePlay();
        mPaused = false;
        // Cancels the pending timeout so a resumed player is not reset and re-prepared later.
        cancelPauseTimer();
        if (!isPlaying()) {
            start();
        }

    }

    @Override
    public void release() {
        // mVtPlay is released but not set to null, so later calls still pass assetError and reach
        // the released instance.
        if (assetError()) return;
        if (mVtPlay != null) {
            mVtPlay.release();
            stop();
        }
        mSurface = null;
        cancelPauseTimer();
        cancelTimestampTimer();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        if (timestampQueue != null) {
            timestampQueue.clear();
            timestampQueue = null;
        }
        if (mPlayerView != null) {
            mPlayerView.removeAllViews();
        }
        // Clears both the stored error listener and the one on VtPlay.
        setOnErrorListener(null);
        setOnPreparedListener(null);
        setOnRenderingStartListener(null);
    }

    @Override
    @Nullable
    public Bitmap getCurrentBitmap() {
        if (assetError()) return null;
        return mVtPlay.getCurrentBitmap();
    }

    @Override
    @Nullable
    public Bitmap getCurrentBitmap(int outWidth, int outHeight) {
        if (assetError()) return null;
        return mVtPlay.getCurrentBitmap(outWidth, outHeight);
    }

    @Override
    public int getVideoWidth() {
        if (assetError()) return 0;
        return mVtPlay.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (assetError()) return 0;
        return mVtPlay.getVideoHeight();
    }

    @Override
    public void setSurface(Surface surface) {
        // Only stored; it takes effect on the next prepare.
        this.mSurface = surface;
    }

    /**
     * 设置本地回放回放地址
     * 本地一测回放视频使用，默认为-1不启动回放
     */
    @Override
    public void setReplayPort(int port) {
        this.mReplayPort = port;
    }

    @Override
    public void setVideoPath(@NonNull String videoPath) {
        this.mVideoPath = videoPath;
    }

    @Override
    public int getRenderViewWidth() {
        if (assetError()) return 0;
        return mVtPlay.getRenderViewWidth();
    }

    @Override
    public int getRenderViewHeight() {
        if (assetError()) return 0;
        return mVtPlay.getRenderViewHeight();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        if (assetError()) return;
        mVtPlay.setOnPreparedListener(listener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        // Stored before the guard so the stall watchdog can report even when the listener is set
        // before prepare.
        mOnErrorListener = listener;
        if (assetError()) return;
        mVtPlay.setOnErrorListener(listener);
    }

    @Override
    public void setOnBackgroundTimeoutListener(OnBackgroundTimeoutListener listener) {
        mOnBackgroundTimeoutListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    @Override
    public void setRenderViewSize(int w, int h) {
        if (assetError()) return;
        mVtPlay.setRenderViewSize(w, h);
    }

    public int getPauseUntilRestartPeriod() {
        return pauseUntilRestartPeriod;
    }

    private void cancelPauseTimer() {
        if (mPauseHandler != null) {
            mPauseHandler.removeCallbacksAndMessages(null);
            mPauseHandler = null;
        }
    }

    /**
     * Has no guard of its own; its callers have already checked assetError.
     */
    private void stop() {
        mVtPlay.stopPlayback();
        mVtPlay.release(true);
    }

    //监听视频流在变换
    private void watchVideoTimestamp() {
        if (assetError()) return;
        // A fresh 30-entry window each time rendering starts; at one sample per 500 ms, about 15 s
        // of unchanged timestamps are needed before a stall is reported.
        timestampQueue = new LimitQueue<>(30);
        mTimestampHandler = new Handler();
        mTimestampHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While paused no sample is taken, but the runnable keeps rescheduling itself
                // until the handler is cancelled and set to null.
                if (!mPaused) {
                    updateTimestamp();
                }
                if (mTimestampHandler != null) {
                    mTimestampHandler.postDelayed(this, 500);
                }
            }
        }, 500);
    }

    // 队列中的时间戳全部相同时视为视频流停滞，回调错误
    private void updateTimestamp() {
        timestampQueue.offer(mVtPlay.getVideoTimestamp());
        double sum = 0.0;
        for (int i = 0; i < timestampQueue.size(); i++) {
            sum += timestampQueue.get(i);
        }
        // Example: 30 samples of 12.5 give a sum of 375.0, which matches the newest value 12.5 ×
        // 30 = 375.0, so the stream counts as stalled.
        sum = covertDouble(sum);
        if (timestampQueue.getLimit() == timestampQueue.size()) {
            if (sum == covertDouble(timestampQueue.get(timestampQueue.getLimit() - 1) * timestampQueue.getLimit())) {
                if (mOnErrorListener != null) {
                    mMainHandler.post(() -> {
                        // Reported as error code Integer.MAX_VALUE with extra 0, posted to the
                        // main thread.
                        mOnErrorListener.onError(Integer.MAX_VALUE, 0);
                    });
                    // The watchdog stops only when a listener exists; without one it keeps
                    // sampling and checking.
                    cancelTimestampTimer();
                }
            }
        }
    }

    private double covertDouble(double d) {
        // Rounds half-up to 3 decimals so that small floating-point differences in the summed
        // values do not defeat the equality check, e.g. 374.9999999 becomes 375.0.
        return new BigDecimal(d).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void cancelTimestampTimer() {
        if (mTimestampHandler != null) {
            mTimestampHandler.removeCallbacksAndMessages(null);
            mTimestampHandler = null;
        }
    }


    /**
     * Returns true and logs a warning while no VtPlay exists, which happens only before the first
     * prepare.
     */
    private boolean assetError() {
        if (mVtPlay == null) {
            Timber.w("call prepare() first");
            return true;
        }
        return false;
    }

    private NVtView getRenderView() {
        // Requires that prepare has already stored mPlayerView.
        return mPlayerView.getRenderView();
    }
}
