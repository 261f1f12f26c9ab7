/*
 * Drives one video transmission session. attachPlayer wires the player's first-frame, error and
 * progress callbacks, and it must run before any call that touches player. openStream then marks
 * the session as opening, starts a 20-second timeout and asks the TransmissionListener to wait for
 * UDP. Once UDP is ready, startTransmission routes the player through an optional FilterManager
 * preview surface, prepares it, and starts playback when a positive size is reported. The first
 * rendered frame cancels the timeout and sets PLAYING, while a player error, the timeout or a UDP
 * failure ends the session through onFailure/shutdown or stopAndClose, which notify the listener.
 * applyScale derives the display size from the measured view size and the video or target size.
 */
package com.dorratec.videotransmission;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.PairCallback;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.exfilter.module.ImageReaderType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import logging2.Logger2;

import video.player.PrepareParams;
import video.player.RenderContainer;
import video.player.RenderTextureView;
import video.player.VideoPlayer;

import com.dorratec.exfilter.decorate.ImageReaderListener;

import app.videocontrol.ResultCallback;

/**
 * 图传控制器
 */
public class VideoTransmissionController<E extends RenderTextureView> {

    public static final String TAG = "VtFilterManager";

    public VideoPlayer<E> player;

    /**
     * Replaces the player's video size in applyScale only when both sides are at least 320; a null
     * or smaller size is ignored there.
     */
    public Size targetSize;

    /**
     * Seconds startTimeoutTimer waits before treating an open as failed.
     */
    private static final int TIMEOUT_SECONDS = 20;

    /**
     * Lifecycle codes kept in state; state stays 0, which matches none of them, until attachPlayer
     * sets STATE_INITIALIZED.
     */
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_OPENING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_RELEASED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYING = 6;

    public int state;
    public VideoTransmissionScale scale;
    /**
     * Render container size, taken once at first layout or first frame; while both are zero,
     * applyScale does nothing.
     */
    public int viewWidth;
    public int viewHeight;

    public TransmissionListener listener;
    /**
     * Handle of the pending open timeout, stored in onSubscribe and cleared by cancelTimeout.
     */
    public Disposable timeoutDisposable;


    public FilterManager filterManager;
    public RenderContainer<E> view;

    /**
     * Static, so it applies to every controller: when true, startTransmission still wires the
     * filter surface but returns before preparing the player.
     */
    public static boolean renderDisabled = false;

    public VideoTransmissionController(RenderContainer<E> view, VideoTransmissionScale scale, FilterManager filterManager) {
        this.filterManager = filterManager;
        this.view = view;
        // viewWidth and viewHeight are still zero here, so applyScale returns before it reads
        // player, which attachPlayer sets later.
        setScale(scale != null ? scale : VideoTransmissionScale.SCALE_ORIGINAL);
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  // 监听view的绘制
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a one-shot measurement after the first
                // layout pass.
                VideoTransmissionController.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initSizeIfNeeded();
            }
        });
    }

    public VideoTransmissionController(RenderContainer<E> rtv, FilterManager filterManager) {
        this(rtv, null, filterManager);
    }

    public VideoTransmissionController(RenderContainer<E> rtv, VideoTransmissionScale scale) {
        this(rtv, scale, null);
    }

    public VideoTransmissionController(RenderContainer<E> rtv) {
        this(rtv, null, null);
    }




    /**
     * release uses this to decide whether a shutdown is needed first.
     */
    public boolean isActive() {
        return state == STATE_OPENING || state == STATE_PLAYING;
    }

    /**
     * Opens the oscilloscope at the player's current video size, so the player must already report
     * that size; r is passed through unchanged.
     */
    public void startFilter(@NonNull ImageReaderType filterType, int r) {
        if (filterManager != null) {
            filterManager.openOscilloscope(getVideoWidth(), getVideoHeight(), true, filterType, r);
        }
    }

    public void pause() {
        player.pause();
        if (filterManager != null) {
            filterManager.pause();
        }
    }


    public final void startTransmission(PrepareParams params) {
        if (filterManager != null) {
            // With a FilterManager, the player renders into the surface the filter attaches to the
            // render view, rather than straight into the view.
            Surface surface = filterManager.attachPreview(view.getRenderView(), view.getRenderView().getSurfaceCallback());
            player.setSurface(surface);
        }
        if (renderDisabled) return;
        // The completion listener goes to the player's controller, which prepare2 creates, so it
        // is set after prepare2.
        player.prepare2(view, params);
        player.setCompletionListener(new PairCallback() {
            @Override
            public void onValuesChanged(int width, int height) {
                Logger2.info("图传准备好了");
                // A zero or negative size means there is no usable video yet, so playback is not
                // started here and the open timeout stays armed.
                if (height > 0 && width > 0) {
                    applyScale();
                    startPlayer();
                    Logger2.info("图传开始了");
                }
            }

        });
    }


    /**
     * The running timeout is cancelled before openStream arms a new one, and the player is reset
     * before the new open.
     */
    public void restart(PrepareParams params) {
        cancelTimeout();
        resetPlayer();
        openStream(params);
    }



    public void release() {
        // Only an active session goes through shutdown, which resets the player and tells the
        // listener to close.
        if (isActive()) {
            shutdown();
        }
        player.release();
        if (filterManager != null) {
            filterManager.release();
            // Nulled after release, so the null-checked filter calls later in this class skip it.
            filterManager = null;
        }
        state = STATE_RELEASED;
    }

    

    public void resetPlayer() {
        Logger2.info("图传 reset");
        player.reset();
        Logger2.info("图传 reset end");
    }



    public void resume() {
        player.resume();
        if (filterManager != null) {
            filterManager.resume();
        }
    }


    public void setFilter(ImageReaderListener filter) {
        if (filterManager != null) {
            filterManager.setFramebufferListener(filter);
        }
    }

    public void setPauseDelay(int seconds) {
        player.setPauseDelay(seconds);
    }

    public void setTargetSize(Size size) {
        this.targetSize = size;
    }

    /**
     * The target is always stored but applied at once only while playing; otherwise the next
     * applyScale call picks it up.
     */
    public void onSizeChanged(Size size) {
        setTargetSize(size);
        if (isPlaying()) {
            applyScale();
        }
    }

    /**
     * The player gets the render size first, then the listener is told the same numbers.
     */
    public final void notifySize(int w, int h) {
        player.setRenderSize(w, h);
        if (listener != null) {
            listener.onVideoSize(w, h);
        }
    }

    public void setListener(TransmissionListener listener) {
        this.listener = listener;
    }

    public final void onFailure() {
        cancelTimeout();
        state = STATE_ERROR;
        // shutdown overwrites STATE_ERROR with STATE_STOPPED before returning.
        shutdown();
    }

    /**
     * Unlike shutdown, this leaves the player and the timeout untouched; its caller in
     * openStreamInternal cancels the timeout first.
     */
    public final void stopAndClose() {
        state = STATE_STOPPED;
        if (listener != null) {
            listener.close();
        }
    }


    public final void initSizeIfNeeded() {
        // Both zero means not yet measured; once a nonzero size is stored, later calls keep it,
        // and a view that still measures 0x0 is retried on the next call.
        if (viewWidth == 0 && viewHeight == 0) {
            viewWidth = view.getWidth();
            viewHeight = view.getHeight();
            applyScale();
        }
    }

    public final void startPlayer() {
        player.start();
    }

    public final void startTimeoutTimer() {
        Logger2.info("开启计时任务");
        // Observable.timer emits once after the delay and then completes; onComplete is observed
        // on the main thread, so the timeout failure path runs there.
        Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the disposable lets cancelTimeout stop the timer before it fires.
                timeoutDisposable = d;
            }
            @Override
            public void onNext(Long aLong) {

            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {
                Logger2.error("开启超时");
                if (listener != null) {
                    listener.timeout();
                }
                // onFailure cancels this finished timer and shuts the session down.
                onFailure();
            }
        });
    }

    public boolean isOpening() {
        return state == STATE_OPENING;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public void applyScale() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        double videoWidth = getVideoWidth();
        double videoHeight = getVideoHeight();
        // For example, a 1280x720 target replaces the video size, while a 240x720 target is
        // ignored.
        if (targetSize != null && targetSize.getWidth() >= 320 && targetSize.getHeight() >= 320) {
            videoWidth = targetSize.getWidth();
            videoHeight = targetSize.getHeight();
        }
        // Nothing is pushed until a positive size is known, so the player keeps its previous
        // render size.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        double videoAspectRatio = videoWidth / videoHeight;
        double viewScreenAspectRatio = (double) viewWidth / viewHeight;

        double displayWidth, displayHeight;
        // The default branch, used for every scale except SCALE_ORIGINAL, fills the view and lets
        // one side overflow, while SCALE_ORIGINAL fits inside it. With 1920x1080 video (ratio
        // 1.78) in a 1000x1000 view, default gives height 1000 and width 1920*1000/1080 = 1777.8,
        // and SCALE_ORIGINAL gives width 1000 and height 1000*1080/1920 = 562.5.
        switch (scale) {
            default: {
                if (videoAspectRatio > viewScreenAspectRatio) {
                    displayHeight = viewHeight;
                    displayWidth = videoWidth * viewHeight / videoHeight;
                } else {
                    displayWidth = viewWidth;
                    displayHeight = videoHeight * viewWidth / videoWidth;
                }
            }
            break;

            case SCALE_ORIGINAL: {
                if (videoAspectRatio > viewScreenAspectRatio) {
                    displayWidth = viewWidth;
                    displayHeight = displayWidth * videoHeight / videoWidth;
                } else {
                    displayHeight = viewHeight;
                    displayWidth = displayHeight * videoWidth / videoHeight;
                }
            }
            break;
        }
        // The int casts truncate, so 1777.8 becomes 1777 and 562.5 becomes 562.
        notifySize((int) displayWidth, (int) displayHeight);
        Logger2.info("translateSize, width:" + displayWidth + " height" + displayHeight);
    }


    public void shutdown() {
        cancelTimeout();
        resetPlayer();
        state = STATE_STOPPED;
        if (listener != null) {
            // Both result callbacks of connect are empty, so its outcome is not used here.
            listener.connect(aBoolean -> {
            }, throwable -> {
            });
        }
        if (listener != null) {
            listener.close();
        }
    }

    public void openStream(PrepareParams params) {
        openStreamInternal(params, false);
    }

    public void openStreamInternal(PrepareParams params, boolean errWaitTimeout) {
        // State turns OPENING before the timer starts, so a player error from here on is routed to
        // onFatalError.
        state = STATE_OPENING;
        startTimeoutTimer();
        if (listener != null) {
            listener.prepare();
        }
        if (listener != null) {
            listener.waitForUdp((aBoolean) -> {
                Logger2.info("开启udp成功");
                startTransmission(params);
            }, (t) -> {
                Logger2.error("开启udp失败, errWaitTimeout:%s", errWaitTimeout);
                // When errWaitTimeout is true, a UDP failure is only logged and the timer stays
                // armed, so the failure surfaces later through timeout and onFailure; openStream
                // always passes false.
                if (!errWaitTimeout) {
                    cancelTimeout();
                    stopAndClose();
                    if (listener != null) {
                        listener.timeout();
                    }
                }
            });
        }
    }

    /**
     * With no pending timer, a call only logs; this makes repeated calls harmless.
     */
    public final void cancelTimeout() {
        Logger2.info("取消超时任务-------------");
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
            Logger2.info("取消超时任务成功-------------");
        }
    }

    /**
     * The new scale takes effect at once if the view has already been measured and the video size
     * is known.
     */
    public void setScale(VideoTransmissionScale scale) {
        this.scale = scale;
        applyScale();
    }


    //关闭滤镜
    public void disableFilter() {
        if (filterManager != null) {
            filterManager.closeOscilloscope(true);
        }
    }

    public Bitmap getCurrentBitmap() {
        return player.getCurrentBitmap();
    }

    public int getRenderViewHeight() {
        return player.getRenderViewHeight();
    }

    public int getRenderViewWidth() {
        return player.getRenderViewWidth();
    }

    public VideoTransmissionScale getScale() {
        return scale;
    }

    public Bitmap getFrameBitmap(int maxWidth, int maxHeight) {
        return player.captureFrame(maxWidth, maxHeight);
    }

    /**
     * Read from the attached player, so these need attachPlayer first.
     */
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }


    /**
     * Callbacks the controller uses to drive the link and report session events; only onVideoSize
     * has a default, empty body.
     */
    public interface TransmissionListener {

        void prepare();

        /**
         * openStreamInternal starts transmission only from the success callback of waitForUdp.
         */
        void waitForUdp(@Nullable ResultCallback<Boolean> successCallback, @Nullable ResultCallback<Throwable> errorCallback);

        void connect(@Nullable ResultCallback<Boolean> successCallback, @Nullable ResultCallback<Throwable> errorCallback);

        void close();

        void open();

        /**
         * The controller calls onFatalError for player errors while opening and onError2 for
         * errors in any other state.
         */
        void onFatalError(int frameworkErr, int implErr);

        void timeout();

        default void onVideoSize(int videoWidth, int videoHeight) {

        }

        void onError2(int frameworkErr, int implErr);
    }

    /**
     * This must run before openStream or any player-backed method. It replaces the player's play,
     * error and progress listeners and sets state to INITIALIZED.
     */
    public void attachPlayer(VideoPlayer<E> player) {
        this.player = player;
        // This first-frame callback is the only place state becomes PLAYING; it also measures the
        // view if layout has not done so yet.
        this.player.setPlayListener(() -> {
            Logger2.info("首屏界面出现了");
            cancelTimeout();
            state = STATE_PLAYING;
            initSizeIfNeeded();
            if (filterManager != null) {
                filterManager.updateRenderSize(getVideoWidth(), getVideoHeight());
            }
            if (listener != null) {
                listener.open();
            }
        });
        this.player.setErrorListener((frameworkErr, implErr) -> {
            Logger2.error("图传出错了, frameworkErr: %s, implErr: %s", frameworkErr, implErr);
            // Read before onFailure changes the state; the result decides which listener method
            // hears the error.
            boolean running = isOpening();
            if (listener != null) {
                if (running) {
                    listener.onFatalError(frameworkErr, implErr);
                } else {
                    listener.onError2(frameworkErr, implErr);
                }
            }
            onFailure();
        });

        this.player.setProgressListener(() -> {
            // On each progress callback the filter preview surface is attached again and handed to
            // the player, as startTransmission does.
            Surface surface = filterManager.attachPreview(view.getRenderView(), view.getRenderView().getSurfaceCallback());
            this.player.setSurface(surface);
        });
        this.state = STATE_INITIALIZED;
    }
}
