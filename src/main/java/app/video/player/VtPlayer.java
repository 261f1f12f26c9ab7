/*
 * Exposes one shared player that drives a single VtMediaController over a RenderContainer's
 * PlaneSampler. prepare2 stores the start position and path, picks a decode type and calls
 * openPlayer, which creates the controller once, copies the settings into it and starts it. When
 * the player reports that rendering has started, the playback position is sampled every 500 ms
 * into a 30-slot queue, and a steady position is reported as onFrameStable(Integer.MAX_VALUE, 0).
 * pause arms a timer that rebuilds the player if the pause outlasts delay seconds, and resume
 * cancels it. Many methods do nothing until the controller exists.
 */
package app.video.player;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.VtStreamProtocol;

import java.math.BigDecimal;

import listener.ErrorListener;
import callback.PairCallback;
import listener.PlayListener;
import listener.ProgressListener;

import logging2.Logger2;

import media.player.MediaPlayer2;

import render.PlaneSampler;

import util.queue.BoundedQueue;

import video.player.PrepareParams;
import video.player.RenderContainer;
import video.player.VideoPlayer;

public class VtPlayer implements VideoPlayer<PlaneSampler> {

    /**
     * Created by the first openPlayer and kept from then on; reset and stopPlayer release its
     * player but not the controller itself.
     */
    public VtMediaController mediaController;
    /**
     * Set by pause and cleared by resume and by the pause timeout; while it is set, the progress
     * loop skips sampling.
     */
    public boolean isPaused;
    public static final String TAG = "VtManager";
    public Surface mSurface;
    /**
     * mPauseHandler is created for each pause on the calling thread's looper. mHandler posts to
     * the main thread, where the timeout rebuild and the stable-frame callback run.
     */
    public Handler mPauseHandler, mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds a pause may last before the player is rebuilt; set through setPauseDelay.
     */
    public int delay = 30;
    public RenderContainer<PlaneSampler> mRenderContainer;
    public PlayListener playListener;
    public ErrorListener errorListener;
    /**
     * Holds position samples and is recreated with capacity 30 each time rendering starts.
     */
    public BoundedQueue<Double> queue;
    /**
     * The progress loop reschedules itself only while this is non-null.
     */
    public Handler progressHandler;
    public ProgressListener progressListener;
    /**
     * Start position in seconds from seekTo or prepare2. It is handed to the controller as its
     * start position, which applySettings seeks to.
     */
    public int startPosition = -1;
    public String videoPath;

    /**
     * Registered with the controller in openPlayer. On the started code it notifies playListener
     * and starts the progress loop; other codes are ignored, and every event is reported as
     * handled.
     */
    public MediaPlayer2.OnInfoListener infoListener = new MediaPlayer2.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer2 mp, int what, int extra) {
            // 3: video rendering has started
            if (MediaPlayer2.INFO_STARTED == what) {
                if (null != playListener) {
                    playListener.onStarted();
                }
                startProgressUpdate();

            }
            return true;

        }

    };

    /**
     * Holder-class singleton: the instance is built when InstanceHolder is first initialized, on
     * the first getInstance call, and class initialization makes that thread-safe.
     */
    public static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        public final static VtPlayer instance = new VtPlayer();

        public static VtPlayer getInstance() {
            return InstanceHolder.instance;
        }

    }

    public static VtPlayer getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Throws NullPointerException before openPlayer has set a container.
     */
    public final PlaneSampler getRenderView() {
        return mRenderContainer.getRenderView();
    }

    /**
     * Returns early on a null container. The controller is built only on the first call, so its
     * protocol stays the one given then; later decode types arrive through setDecoderType. The
     * start position, path and surface are copied in before start().
     */
    public final void openPlayer(RenderContainer<PlaneSampler> renderContainer, int decodeType, @NonNull VtStreamProtocol protocol) {
        if (null == renderContainer) {
            Logger2.log("params error,prepare fail!");
            return;
        }
        mRenderContainer = renderContainer;
        PlaneSampler renderView = getRenderView();
        if (null == mediaController) {
            mediaController = new VtMediaController(renderView.getContext(), decodeType, protocol);
        }
        //设置初始播放的秒数
        mediaController.setStartPosition(startPosition);
        mediaController.setDataSource(videoPath);
        mediaController.setSurface(mSurface);
        mediaController.bindRenderView(renderView);//绑定视频载体
        mediaController.setInfoListener(infoListener);
        // start() opens the player only once the render view's surface callback has a holder;
        // otherwise the controller opens when the surface appears.
        mediaController.start();
    }

    public void setDecoderType(int type) {
        if (null != mediaController) {
            mediaController.setDecodeType(type);

        }
    }

    @Override
    public void setSurface(@NonNull Surface surface) {
        this.mSurface = surface;
    }

    /**
     * When stop succeeds it nulls the player, which leaves releasePlayer nothing to do; if stop
     * threw, releasePlayer still resets and releases the player. Needs an existing controller.
     */
    public final void stopPlayer() {
        mediaController.stopPlayer();
        mediaController.releasePlayer(true);
    }

    public boolean isPlaying() {
        if (isPlayerMissing()) {
            return false;
        }
        return mediaController.isPlayingNow();
    }

    /**
     * Cancels the pending pause timeout before restarting, so the rebuild cannot fire after a
     * resume; start only takes effect on a valid player.
     */
    @Override
    public void resume() {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.resume();
        isPaused = false;
        cancelPauseTimer();
        if (!isPlaying()) {
            start();
        }
    }

    /**
     * Only stored. It reaches the controller on the next openPlayer, so it does not move current
     * playback.
     */
    @Override
    public void seekTo(int seconds) {
        startPosition = seconds;
    }

    @Override
    public void setRenderSize(int w, int h) {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.setViewSize(w, h);
    }

    /**
     * Overwrites any earlier seekTo or setDataSource values before opening.
     */
    @Override
    public void prepare2(RenderContainer<PlaneSampler> renderContainer, @NonNull PrepareParams prepareParams) {
        startPosition = prepareParams.getReplayPort();//初始播放第几秒设置为回放的端口
        this.videoPath = prepareParams.getVideoPath();
        // H265 maps to 1 and every other protocol to 0. The value reaches the controller as its
        // decode type, through setDecodeType or the constructor.
        int decodeType = prepareParams.getVideoProtocol() == VideoProtocol.H265 ? 1 : 0;
        setDecoderType(decodeType);
        openPlayer(renderContainer, decodeType, prepareParams.getVtStreamProtocol());
    }

    @Override
    @Nullable
    public Bitmap captureFrame(int w, int h) {
        if (isPlayerMissing()) {
            return null;
        }
        return mediaController.getBitmap(w, h);
    }

    @Override
    @Nullable
    public Bitmap getCurrentBitmap() {
        if (isPlayerMissing()) {
            return null;
        }
        return mediaController.getCurrentFrame();
    }

    @Override
    public int getRenderViewHeight() {
        if (isPlayerMissing()) {
            return 0;
        }
        return mediaController.getRenderViewHeight();
    }

    @Override
    public int getRenderViewWidth() {
        if (isPlayerMissing()) {
            return 0;
        }
        return mediaController.getRenderWidth();
    }

    @Override
    public int getVideoHeight() {
        if (isPlayerMissing()) {
            return 0;
        }
        return mediaController.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        if (isPlayerMissing()) {
            return 0;
        }
        return mediaController.getVideoWidth();
    }

    @Override
    public boolean isClosed() {
        if (isPlayerMissing()) {
            return true;
        }
        return mediaController.isClosed();
    }

    @Override
    public void setPlayListener(final PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;

    }

    /**
     * Fills the controller's size-changed slot. With no controller the listener is dropped, and
     * once set it stops the completion callback from starting playback.
     */
    @Override
    public void setCompletionListener(PairCallback completionListener) {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.setSizeChangedListener(completionListener);
    }

    /**
     * Always stored for notifyFrameStable, but passed as the frame callback only to a controller
     * that already exists; openPlayer does not pass it on later.
     */
    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        if (isPlayerMissing()) {
            return;
        }
        mediaController.setFrameCallback(errorListener);
    }

    /**
     * The value is seconds for the pause timeout.
     */
    @Override
    public void setPauseDelay(int seconds) {
        delay = seconds;
    }

    public int getPauseDelay() {
        return delay;
    }

    @Override
    public void setDataSource(String path) {
        this.videoPath = path;
    }

    /**
     * If still paused after delay seconds (30 gives 30000 ms), the player is torn down and
     * reopened on the main thread and progressListener.onReset is called. resume() cancels this.
     */
    @Override
    public void pause() {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.pause();//暂停，并不释放
        isPaused = true;
        mPauseHandler = new Handler();
        // isPaused is checked when the timer fires, so the rebuild is skipped if resume came
        // first.
        mPauseHandler.postDelayed(() -> {
            if (isPaused) {
                // Runs on the main thread. reset releases the player and empties the container,
                // then the render view is rebound and start() reopens, which waits for a surface
                // if none is available.
                mHandler.post(() -> {
                    reset();
                    isPaused = false;
                    PlaneSampler renderView = getRenderView();
                    mediaController.bindRenderView(renderView);
                    mediaController.start();
                    if (null != progressListener) {
                        progressListener.onReset();
                    }
                });
            }
        }, delay * 1000L);
    }

    @Override
    public void start() {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.startPlayer();
    }

    /**
     * Pauses, stops and releases the player, cancels both timers, drops the size listener and
     * empties the container. The controller survives, so start or the pause timeout can reopen.
     */
    @Override
    public void reset() {
        if (isPlayerMissing()) {
            return;
        }
        mediaController.pausePlayback();
        stopPlayer();
        cancelPauseTimer();
        cancelProgressUpdate();
        setCompletionListener(null);
        if (null != mRenderContainer) {
            mRenderContainer.removeAllViews();
        }

    }

    /**
     * Listeners are detached before stopping so no callback fires during teardown. Pending
     * main-thread work, the queue and all listeners are dropped too, but the controller is kept.
     */
    @Override
    public void release() {
        if (isPlayerMissing()) {
            return;
        }
        if (null != mediaController) {
            mediaController.detachListeners();
            stopPlayer();
        }
        mSurface = null;
        cancelPauseTimer();
        cancelProgressUpdate();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (null != queue) {
            queue.clear();
            queue = null;
        }

        if (null != mRenderContainer) {
            mRenderContainer.removeAllViews();
        }
        setErrorListener(null);
        setCompletionListener(null);
        setPlayListener(null);
    }

    public final boolean isPlayerMissing() {
        if (null == mediaController) {
            Logger2.log("call prepare() first");
            return true;
        }
        return false;
    }

    public final void cancelPauseTimer() {
        if (null != mPauseHandler) {
            mPauseHandler.removeCallbacksAndMessages(null);
            mPauseHandler = null;
        }
    }

    /**
     * Nulling the handler also ends the loop in startProgressUpdate, which reschedules only while
     * the handler is set.
     */
    public final void cancelProgressUpdate() {
        if (null != progressHandler) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
    }

    /**
     * Adds the current position, sums the queue and, once the queue holds capacity samples,
     * compares that sum with capacity times the element at index capacity-1, both rounded to three
     * places. Example: 30 samples that are all 12.5 give 375.000 against 12.5×30 = 375.000, so
     * errorListener gets onFrameStable(Integer.MAX_VALUE, 0) on the main thread and polling stops.
     * Without an errorListener, polling continues.
     */
    public final void notifyFrameStable() {
        queue.add(mediaController.getCurrentPosition());
        double sum = 0;
        for (int i = 0; i < queue.size(); i++) {
            sum += queue.get(i);
        }
        double round1 = round3(sum);
        if (queue.getCapacity() == queue.size()) {
            double round2 = round3(queue.get(queue.getCapacity() - 1) * queue.getCapacity());
            if (round1 == round2) {
                if (null != errorListener) {
                    mHandler.post(() -> errorListener.onFrameStable(Integer.MAX_VALUE, 0));
                    cancelProgressUpdate();
                }
            }
        }
    }

    /**
     * BigDecimal(double) takes the exact binary value, and scaling to 3 places with half-up
     * absorbs summation noise: 0.1+0.2 = 0.30000000000000004 becomes 0.3.
     */
    public final double round3(double error) {
        BigDecimal decimal = new BigDecimal(error);
        return decimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Starts a fresh 30-sample queue and a loop on the calling thread's looper, so that thread
     * must have a Looper. The first tick comes after 500 ms and then one every 500 ms, so filling
     * the queue takes about 15 s; paused ticks skip sampling but keep the loop alive.
     */
    public final void startProgressUpdate() {
        if (isPlayerMissing()) {
            return;
        }
        queue = new BoundedQueue<>(30);
        progressHandler = new Handler();
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPaused) {
                    notifyFrameStable();
                }
                if (null != progressHandler) {
                    progressHandler.postDelayed(this, 500);
                }
            }
        }, 500);
    }

}
