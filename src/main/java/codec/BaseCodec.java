/*
 * Drives an Android MediaCodec through a prepare, start, pause/wake, stop lifecycle shared by
 * decoder and encoder subclasses, which supply creation, configuration and per-buffer input and
 * output handling. prepare creates and configures the codec; in async mode it first attaches
 * CodecCallback on a dedicated looper thread. In sync mode start instead runs an OutputLoop on an
 * RxJava io thread that feeds input and drains output until end of stream. Both paths share the
 * state field and the lock object, and pausing makes input handling block on lock until wake or
 * stop notifies it. Errors release the codec and are passed to the listener, either inline or
 * through AsyncUtils depending on callbackOnThread.
 */
package codec;

import io.reactivex.Observable;

import app.audio.AsyncUtils;
import app.audio.LooperThread;
import app.log.AppLogger;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.BaseListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import io.reactivex.schedulers.Schedulers;

public abstract class BaseCodec<T extends BaseCodec<T, X>, X extends BaseListener>
        implements CodecBuilder<T, X> {

    /**
     * Holds one of the CodecControl STATE_ values and is read and written from the caller, codec
     * and loop threads. Only wake and waitWhilePaused change it while holding lock.
     */
    public int state = STATE_UNINITIALIZED;

    /**
     * Monitor for pausing: waitWhilePaused waits on it and notifyLock wakes every waiter.
     */
    public final Object lock = new Object();

    /**
     * Created once per instance, and prepare attaches it to the codec only in async mode.
     */
    public final MediaCodec.Callback codecCallback = new CodecCallback(this);

    /**
     * Input format for initCodec. When it is null, nothing is created and prepare returns without
     * changing state.
     */
    public MediaFormat format;
    public MediaCodec codec;
    /**
     * Set only by start in sync mode; stop uses it to tell the loop to finish.
     */
    public SignalRunnable signalTask;
    public LooperThread codecThread;
    public Disposable disposable;

    /**
     * Picks callback-driven processing (true) or the polling OutputLoop (false); prepare, start
     * and stop each read it to choose their path.
     */
    public boolean async;
    /**
     * When true, listener calls are routed through AsyncUtils instead of running on the codec or
     * loop thread.
     */
    public boolean callbackOnThread;

    @Nullable
    public X callback;
    public String name;
    /**
     * MODE_DECODER or MODE_ENCODER, taken from determineMode on each prepare; it selects the error
     * codes and the thread and log names.
     */
    public int mode;

    @Override
    public T setCallbackOnThread(boolean callbackOnThread) {
        this.callbackOnThread = callbackOnThread;
        return self();
    }

    @Override
    public T setAsync(boolean async) {
        this.async = async;
        return self();
    }

    @Override
    public T setName(String codecName) {
        this.name = codecName;
        return self();
    }

    @Override
    public T setCallback(final X codecCallback) {
        this.callback = codecCallback;
        return self();
    }

    @Override
    public T setParameters(@Nullable Bundle msg) {
        // Does nothing before prepare creates the codec or after release clears it.
        if (codec != null) {
            codec.setParameters(msg);
        }
        return self();
    }

    @Override
    @CallSuper
    public T initCodec() throws IOException {
        // With no format there is nothing to create, and the codec field keeps whatever it held.
        if (format == null) {
            return self();
        }

        codec = createCodec(format);

        return self();
    }

    @Override
    public int getStatus() {
        return state;
    }

    @CallSuper
    @Override
    public T prepare() {
        mode = determineMode();

        // If creation throws, the format's MIME type is switched to H.264 (video/avc) and creation
        // is tried once more. A second failure goes to reportError, which releases and leaves
        // codec null.
        try {
            initCodec();
        } catch (Exception e) {
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);

            try {
                initCodec();
            } catch (Exception ec) {
                reportError("codec create error", ec, mode == MODE_DECODER ?
                        -10101 : -11000);
            }
        }

        // Reached with a null codec when format was null, creation failed, or createCodec returned
        // null; state is left unchanged.
        if (codec == null) {
            return self();
        }

        // MediaCodec requires the async callback to be set before configure, so the looper thread
        // is started first and its handler receives every callback.
        if (async) {
            codecThread = new LooperThread(name + "-codec-" +
                    (mode == MODE_DECODER ? "decoder" : "encoder"));
            codecThread.start();
            codec.setCallback(codecCallback, codecThread.getHandler());
        }

        try {
            configureCodec(codec, format);
        } catch (Exception e) {
            reportError("codec config error", e, mode == MODE_DECODER ?
                    -10101 : -11000);
        }

        // A configure failure passes through reportError, which releases and nulls codec, so state
        // ends RELEASED instead of PREPARED.
        if (codec == null) {
            return self();
        }

        state = STATE_PREPARED;

        return self();
    }

    /**
     * awake codec from pause
     */
    @Override
    @CallSuper
    public T wake() {
        // Only a PAUSED state is changed here; notifyLock then wakes any thread blocked in
        // waitWhilePaused.
        synchronized (lock) {
            if (state == STATE_PAUSED) {
                state = STATE_RUNNING;
            }
        }

        notifyLock();
        return self();
    }

    @Override
    @CallSuper
    public T start() {
        // Requires a successful prepare. A repeated start is ignored because state has already
        // moved past PREPARED.
        if (state != STATE_PREPARED) {
            AppLogger.info("prepare first");
            return self();
        }

        if (codec == null) {
            return self();
        }

        // In async mode the codec calls back on its own thread as soon as it starts (the first
        // input buffer, the output format of a configured csd), so it is RUNNING before it starts
        // and those callbacks pass isWaitingState.
        if (async) {
            state = STATE_RUNNING;
        }

        try {
            codec.start();
        } catch (Exception e) {
            // reportError releases and nulls codec, and the following null check catches this.
            reportError("codec start error", e, mode == MODE_DECODER ?
                    -10102 : -11001);
        }

        if (codec == null) {
            return self();
        }

        // In sync mode the state stays STARTED until OutputLoop runs and sets RUNNING.
        if (!async) {
            state = STATE_STARTED;
            signalTask = new OutputLoop();

            // Disposes any earlier subscription before replacing it.
            if (disposable != null) {
                disposable.dispose();
            }

            // Observable.just with RunnableConsumer calls OutputLoop.run once on an io scheduler
            // thread, and the blocking loop holds that thread until it ends.
            disposable = Observable.just(signalTask)
                    .doOnNext(new RunnableConsumer())
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

        return self();
    }

    @CallSuper
    @Override
    public T pause() {
        // Takes effect when processing next reaches waitWhilePaused: at the top of each OutputLoop
        // pass, or before each input buffer in CodecCallback.
        state = STATE_PAUSED;
        return self();
    }

    /**
     * Any notify on lock resumes the thread, from wake or from stop. Resuming sets RUNNING unless
     * the codec was released, and the loop then sees released at its next check.
     */
    public void waitWhilePaused() throws InterruptedException {
        synchronized (lock) {
            if (state == STATE_PAUSED) {
                lock.wait();

                if (state == STATE_PAUSED) {
                    state = STATE_RUNNING;
                }
            }
        }
    }

    @Override
    @CallSuper
    public T stop() {
        // Sync mode: wake a paused loop, then flag it. The loop releases the codec itself when it
        // exits, and stop releases it if the loop never ran.
        if (!async) {
            if (signalTask != null) {
                notifyLock();
                signalTask.signalRelease();
            }

            if (disposable != null) {
                disposable.dispose();
            }

            if (state == STATE_STARTED) {
                release();
            }
        } else {
            // Release comes first so state is RELEASED; the notify then lets a callback thread
            // blocked in waitWhilePaused resume, find isWaitingState false and skip processing.
            release();
            notifyLock();
        }

        return self();
    }

    @CallSuper
    public void release() {
        AppLogger.debug("release codec------------");

        // Set before the codec is released so concurrent callbacks and error paths see RELEASED. A
        // second call skips the codec release because the field is then null.
        state = STATE_RELEASED;

        if (codec != null) {
            codec.release();
            codec = null;
        }

        // An async codec's looper thread ends with it.
        if (codecThread != null) {
            codecThread.quit();
        }
    }

    /**
     * May return null, in which case prepare returns without configuring.
     */
    @Nullable
    public abstract MediaCodec createCodec(@NonNull MediaFormat format)
            throws IOException;

    public abstract void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format)
            throws Exception;

    /**
     * The sync loop passes -1, and the subclass dequeues a buffer itself; async mode passes the
     * index from onInputBufferAvailable. Returns true once input reaches end of stream, but only
     * the sync loop uses the result.
     */
    public abstract boolean processInput(@NonNull MediaCodec codec, @IntRange(from = -1) int inIndex)
            throws Exception;

    /**
     * Returns true at output end of stream, which ends the sync loop; the async callback ignores
     * the result.
     */
    public abstract boolean processOutput(@NonNull MediaCodec codec, @IntRange(from = 0) int outIndex,
                                          @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception;

    public void onFormatChanged(@NonNull MediaFormat format) {

    }

    /**
     * Releases before notifying, so the listener always sees a stopped codec; the message is
     * prefixed with decoder- or encoder-.
     */
    public void reportError(@Nullable String msg, @Nullable Throwable throwable, int code) {
        String modeName = mode == MODE_DECODER ? "decoder" : "encoder";

        release();

        if (callbackOnThread) {
            AsyncUtils.runAsync(() -> AsyncUtils.reportError(modeName + "-" + msg,
                    throwable, code, callback));
        } else {
            AsyncUtils.reportError(modeName + "-" + msg,
                    throwable, code, callback);
        }
    }

    public final void notifyLock() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * True only while RUNNING or PAUSED, so callbacks arriving in PREPARED, STARTED or RELEASED
     * are dropped.
     */
    public boolean isWaitingState() {
        return getStatus() == STATE_RUNNING || getStatus() == STATE_PAUSED;
    }

    /**
     * With callbackOnThread, AsyncUtils.runIfPresent receives the listener along with the task;
     * otherwise the task runs inline on the codec or loop thread.
     */
    public void postToCallback(@NonNull Runnable runnable) {
        if (callbackOnThread) {
            AsyncUtils.runIfPresent(runnable, callback);
        } else {
            runnable.run();
        }
    }

    /**
     * Sync-mode driver that alternates feeding input and polling output with a 1000 µs timeout. It
     * stops when processOutput reports end of stream or signalRelease sets released.
     */
    public class OutputLoop extends SignalRunnable {
        public boolean inputEos;
        public boolean outputEos;
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        public boolean firstOutputSent;

        @Override
        public void run() {
            // Returns if stop already released the codec before this thread got to run.
            if (codec == null || state != STATE_STARTED) {
                return;
            }

            state = STATE_RUNNING;

            try {
                while (!outputEos && !released) {
                    waitWhilePaused();

                    // Once input has reached end of stream, only output draining continues.
                    if (!inputEos) {
                        inputEos = processInput(codec, -1);
                    }

                    // Other negative statuses, such as try-again-later, simply start another pass.
                    int status = codec.dequeueOutputBuffer(bufferInfo, 1000);

                    if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        final MediaFormat format = codec.getOutputFormat();
                        onFormatChanged(format);

                        if (callback != null && isWaitingState()) {
                            postToCallback(() -> callback.onFormatChanged(format));
                        }
                    }

                    if (status >= 0) {
                        outputEos = processOutput(codec, status, bufferInfo);

                        if (!firstOutputSent) {
                            firstOutputSent = true;

                            if (callback != null && !released) {
                                postToCallback(() -> callback.onFirstOutput());
                            }
                        }

                        if (callback != null && !released) {
                            final long presentationTimeUs = bufferInfo.presentationTimeUs;
                            final int flags = bufferInfo.flags;
                            postToCallback(() -> callback.onOutput(presentationTimeUs, flags));
                        }
                    }
                }

                // A normal end, or a loop stopped by signalRelease, arrives here: the codec is
                // released and onComplete fires.
                release();

                if (callback != null) {
                    postToCallback(() -> callback.onComplete());
                }
            } catch (InterruptedException e) {
                // interrupted while paused: stop without reporting
                release();
            } catch (Exception e) {
                // Errors raised after signalRelease are dropped rather than reported.
                if (!released) {
                    reportError("error on codec sync running", e, mode == MODE_DECODER ?
                            -10102 : -11002);
                    // Ends the loop, since reportError has already released the codec.
                    released = true;
                    outputEos = true;
                }
            }
        }
    }
}
