/*
 * Wraps one VideoTransmissionView engine, mirrors its playback and recording status into LiveData
 * for observers, and follows a lifecycle owner to pause, resume and tear down. prepare builds the
 * engine on first use and installs a listener that turns engine callbacks into fpvEvent,
 * resolution, video size and state updates. It then opens the stream unless it is already active.
 * Video state and save state are small state machines: moving video state to close stops the
 * shared MediaRecorder, and recording callbacks return save state to close. Public methods that
 * touch the engine skip it while engine is null, except prepare, which creates it.
 */
package com.dorratec.videotransmission;

import android.graphics.RectF;
import android.util.Size;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.IntPoint;
import com.dorratec.videotransmission.param.PictureCrop;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import app.recorder.MediaRecorder;
import media.api.RecordListener;
import com.dorratec.exfilter.decorate.ImageReaderListener;
import app.video.player.VtPlayer;
import app.videocontrol.ResultCallback;
import app.videocontrol.VideoTransmissionView;
import logging2.Logger2;
import video.player.PrepareParams;

import java.io.FileDescriptor;
import java.util.Objects;

/**
 * This class provides out APIs for external invocation.
 */
public class FpvUseCase implements DefaultLifecycleObserver {
    /**
     * Null until createEngine runs, and null again after release.
     */
    public VideoTransmissionView engine;
    /**
     * These fields are public and can be written directly; the read-only LiveData getters below
     * are the observer-facing view. Every field except videoSize, fpvEvent and recordDuration
     * starts with a value, which the requireNonNull getters rely on.
     */
    public MutableLiveData<VideoTransmissionState> videoState = new MutableLiveData<>(VideoTransmissionState.VT_STATE_CLOSE);
    public MutableLiveData<SaveFpvState> saveState = new MutableLiveData<>(SaveFpvState.SAVE_FPV_STATE_CLOSE);
    public MutableLiveData<VideoTransmissionScale> scale = new MutableLiveData<>(VideoTransmissionScale.SCALE_EXPAND);
    public MutableLiveData<IntPoint> resolution = new MutableLiveData<>(new IntPoint(1920, 1080));
    public MutableLiveData<Size> videoSize = new MutableLiveData<>();
    public MutableLiveData<FpvEvent> fpvEvent = new MutableLiveData<>();
    public MutableLiveData<Long> recordDuration = new MutableLiveData<>();

    @NonNull
    public SaveFpvState getSaveState() {
        // Throws NullPointerException only if null was later set into saveState, since it starts
        // at SAVE_FPV_STATE_CLOSE.
        return Objects.requireNonNull(getSaveStateLiveData().getValue());
    }

    @NonNull
    public VideoTransmissionScale getScale() {
        return Objects.requireNonNull(getScaleLiveData().getValue());
    }

    @NonNull
    public VideoTransmissionState getVideoState() {
        return Objects.requireNonNull(getState().getValue());
    }

    @NonNull
    public IntPoint getResolution() {
        return Objects.requireNonNull(getResolutionLiveData().getValue());
    }

    public LiveData<FpvEvent> getFpvEvent() {
        return fpvEvent;
    }

    public LiveData<SaveFpvState> getSaveStateLiveData() {
        return saveState;
    }

    public LiveData<VideoTransmissionScale> getScaleLiveData() {
        return scale;
    }

    public LiveData<VideoTransmissionState> getState() {
        return videoState;
    }

    public LiveData<IntPoint> getResolutionLiveData() {
        return resolution;
    }

    public LiveData<Size> getVideoSize() {
        return videoSize;
    }

    public LiveData<Long> getRecordDurationLiveData() {
        return recordDuration;
    }

    public VideoTransmissionView getEngine() {
        return engine;
    }

    public final boolean isEngineAbsent() {
        return engine == null;
    }

    public boolean isOpen() {
        return getVideoState() == VideoTransmissionState.VT_STATE_OPEN;
    }

    public void updateVideoSize(Size size) {
        // Sets a value only on change, so observers are not notified again for a repeated size; a
        // null size is stored once and later nulls are ignored.
        if (!Objects.equals(size, videoSize.getValue())) {
            videoSize.setValue(size);
        }
    }

    public void openWithCallbacks(ViewGroup videoTransmissionViewParent, @NonNull PrepareParams prepareParams,
                                  Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> waitForUdpFunction, Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> connectFunction) {
        // Same as prepare with no extra listener and chooseDevice false.
        prepare(videoTransmissionViewParent, prepareParams, waitForUdpFunction, connectFunction, null, false);
    }

    public void prepare(ViewGroup videoTransmissionViewParent,
                           @NonNull PrepareParams prepareParams,
                           Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> waitForUdpFunction,
                           Function<Pair<ResultCallback<Boolean>, ResultCallback<Throwable>>, Void> connectFunction,
                           VideoTransmissionController.TransmissionListener listener,
                           boolean chooseDevice) {
        // The listener, waitForUdpFunction and connectFunction are captured only when the engine
        // is created here; later calls with an existing engine keep the first ones and only reopen
        // the stream.
        if (isEngineAbsent()) {
            createEngine(videoTransmissionViewParent);
            engine.setListener(new VideoTransmissionController.TransmissionListener() {
                @Override
                public void prepare() {
                    fpvEvent.setValue(FpvEvent.LOADING);
                    if (listener != null) {
                        listener.prepare();
                    }
                }

                @Override
                public void onError2(int what, int extra) {
                    fpvEvent.setValue(FpvEvent.RUN_ERR);
                    if (listener != null) {
                        listener.onError2(what, extra);
                    }
                }

                @Override
                public void close() {
                    setVideoState(VideoTransmissionState.VT_STATE_CLOSE);
                    if (listener != null) {
                        listener.close();
                    }
                }

                @Override
                public void onFatalError(int what, int extra) {
                    fpvEvent.setValue(FpvEvent.OPEN_ERR);
                    if (listener != null) {
                        listener.onFatalError(what, extra);
                    }
                }

                @Override
                public void onVideoSize(int width, int height) {
                    updateVideoSize(new Size(width, height));
                }

                @Override
                public void waitForUdp(@Nullable ResultCallback<Boolean> resultCallback0,
                                       @Nullable ResultCallback<Throwable> resultCallback1) {
                    // Hands both result callbacks to the caller's function before the optional
                    // listener, so waitForUdpFunction must be non-null once the engine raises this
                    // callback.
                    waitForUdpFunction.apply(new Pair<>(resultCallback0, resultCallback1));
                    if (listener != null) {
                        listener.waitForUdp(resultCallback0, resultCallback1);
                    }
                }

                @Override
                public void connect(@Nullable ResultCallback<Boolean> resultCallback0,
                                    @Nullable ResultCallback<Throwable> resultCallback1) {
                    connectFunction.apply(new Pair<>(resultCallback0, resultCallback1));
                    if (listener != null) {
                        listener.connect(resultCallback0, resultCallback1);
                    }
                }

                @Override
                public void open() {
                    // The size is read from the engine and published as the resolution before the
                    // state becomes open and OPEN is emitted, so state observers already see the
                    // new resolution.
                    int width = engine.getVideoWidth();
                    int height = engine.getVideoHeight();
                    IntPoint videoSize = new IntPoint(width, height);
                    updateResolution(videoSize);
                    setVideoState(VideoTransmissionState.VT_STATE_OPEN);
                    fpvEvent.setValue(FpvEvent.OPEN);
                    if (listener != null) {
                        listener.open();
                    }
                }

                @Override
                public void timeout() {
                    fpvEvent.setValue(FpvEvent.TIMEOUT);
                    if (listener != null) {
                        listener.timeout();
                    }
                }
            });
        }
        // Skipped while the engine is active, so repeated prepare calls do not reopen a running
        // stream; applyEffect restarts with new parameters instead.
        if (!engine.isActive()) {
            engine.openStreamInternal(prepareParams, chooseDevice);
        }
    }

    public void setVideoSize(Size size) {
        if (engine != null) {
            engine.onSizeChanged(size);
        }
    }

    public void applyImageReaderType(ImageReaderType imageReaderType) {
        if (engine == null) {
            return;
        }

        if (engine.isPlaying()) {
            // The filter starts only while playing; a call made before playback does nothing and
            // is not retried.
            engine.startFilter(imageReaderType, 4);
        }
    }

    public void applyCallback(ImageReaderListener callback) {
        if (engine != null) {
            engine.setFilter(callback);
        }
    }

    public void applyEffect(PrepareParams prepareParams) {
        if (engine == null) {
            return;
        }
        // Restarts only while active; an inactive engine gets new parameters only through the next
        // prepare.
        if (engine.isActive()) {
            engine.restart(prepareParams);
        }
    }

    public final void createEngine(ViewGroup videoTransmissionViewParent) {
        // Any previous engine is released before being replaced, and the new one gets a fresh
        // FilterManager and VtPlayer.
        release();
        engine = new VideoTransmissionView(videoTransmissionViewParent, null, new FilterManager(videoTransmissionViewParent.getContext()));
        engine.attachPlayer(new VtPlayer());
        engine.setPauseDelay(Integer.MAX_VALUE);
    }

    public final void release() {
        if (engine != null) {
            engine.release();
            engine = null;
        }
    }

    public void pauseEngine() {
        if (engine != null) {
            engine.pause();
        }
    }

    public void updateResolution(IntPoint resolution) {
        // Sets only on change to avoid duplicate notifications; the engine's open callback calls
        // this.
        if (!getResolution().equals(resolution)) {
            this.resolution.setValue(resolution);
        }
    }

    public void setVideoState(VideoTransmissionState state) {
        videoState.setValue(state);
        // Closing always goes through stopAll, which stops the shared recorder; subclasses
        // overriding stopAll must call super.
        if (state == VideoTransmissionState.VT_STATE_CLOSE) {
            stopAll();
        }
    }

    public PictureCrop scaleRectBetween(PictureCrop from, PictureCrop to) {
        // The cast applies before the division, so the ratio of the two scale codes is float
        // division.
        float coeff = (float) from.getScale().getCode() / to.getScale().getCode();
        RectF in = from.getCrop();
        RectF out = to.getCrop();
        float w = in.right - in.left;
        float h = in.bottom - in.top;
        // The from crop is resized by coeff around its own center and written into to's crop rect.
        // Example: in = (0, 0, 100, 50) with coeff 0.5 gives w 100 and h 50, so the result is left
        // 25, top 12.5, right 75, bottom 37.5.
        out.left = in.left + w * (1 - coeff) / 2;
        out.top = in.top + h * (1 - coeff) / 2;
        out.right = out.left + w * coeff;
        out.bottom = out.top + h * coeff;
        return to;
    }

    public void setScale(VideoTransmissionScale scale) {
        VideoTransmissionScale curr = getScale();
        if (curr != scale) {
            if (engine != null) {
                engine.setScale(scale);
            }
            // The LiveData is updated whether or not an engine exists; engine.setScale runs only
            // when one does.
            this.scale.setValue(scale);
        }
    }

    public void setSaveState(SaveFpvState state, boolean bySelf) {
        SaveFpvState currSaveState = getSaveState();
        if (currSaveState == state) {
            return;
        }
        // Disallowed transitions return with the value unchanged. A plain close cannot replace a
        // low-memory close, and open is reached only from prepare-open. Low-memory close is
        // ignored after a plain close, prepare-open is ignored while open, and prepare-close is
        // ignored once either close state is reached.
        switch (state) {
            case SAVE_FPV_STATE_CLOSE:
                if (currSaveState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_OPEN:
                if (currSaveState != SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                if (currSaveState == SaveFpvState.SAVE_FPV_STATE_CLOSE) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_PREPARE_OPEN:
                if (currSaveState == SaveFpvState.SAVE_FPV_STATE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_PREPARE_CLOSE:
                if (currSaveState == SaveFpvState.SAVE_FPV_STATE_CLOSE ||
                    currSaveState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
        }
        // setValue updates immediately and must run on the main thread, while postValue defers the
        // update to the main thread; the recorder callbacks below pass false.
        if (bySelf) {
            saveState.setValue(state);
        } else {
            saveState.postValue(state);
        }
    }

    public void prepareOpen() {
        setSaveState(SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN, true);
    }

    public void open() {
        VideoTransmissionState curr = getVideoState();
        // Only moves close to prepare-open; the engine itself is not touched.
        if (curr ==  VideoTransmissionState.VT_STATE_CLOSE) {
            setVideoState(VideoTransmissionState.VT_STATE_PREPARE_OPEN);
        }
    }

    public void requestClose() {
        setSaveState(SaveFpvState.SAVE_FPV_STATE_PREPARE_CLOSE, true);
    }

    public void close() {
        // Only prepare-open or open move to prepare-close; the other states are left as they are.
        if (getVideoState() == VideoTransmissionState.VT_STATE_PREPARE_OPEN || getVideoState() == VideoTransmissionState.VT_STATE_OPEN) {
            setVideoState(VideoTransmissionState.VT_STATE_PREPARE_CLOSE);
        }
    }

    public void startRecordingToDescriptor(@NonNull FileDescriptor fd, @NonNull VideoProtocol videoProtocol) {
        startRecording(null, fd, videoProtocol);
    }

    public void startRecordingToFile(@NonNull String filePath, @NonNull VideoProtocol videoProtocol) {
        startRecording(filePath, null, videoProtocol);
    }

    /**
     * Configures the process-wide MediaRecorder instance for video-only raw input at a fixed rate
     * and starts it at once. It writes to the path or the descriptor and uses input data type 0
     * for H264 and 1 for any other protocol. Its listener posts progress to recordDuration and
     * returns save state to close on completion or error.
     */
    public final void startRecording(@Nullable String filePath, @Nullable FileDescriptor fd, @NonNull VideoProtocol videoProtocol) {
        Logger2.debug( "startSaveFpv");
        MediaRecorder.Holder.getInstance()
                .setRecordListener(new RecordListener() {
                    @Override
                    public void onProgress(long duration) {
                        // postValue lets progress be reported from any thread.
                        recordDuration.postValue(duration);
                    }

                    @Override
                    public void onCompleted(String path) {
                        Logger2.debug("onRecordCompleted");
                        // This close is rejected if save state is already the low-memory close.
                        setSaveState(SaveFpvState.SAVE_FPV_STATE_CLOSE, false);
                    }

                    @Override
                    public void onError(@Nullable String msg, @Nullable Throwable throwable, int code) {
                        Logger2.error("onRecordFailure");
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                        setSaveState(SaveFpvState.SAVE_FPV_STATE_CLOSE, false);
                    }
                })
                .setEnableVideo(true)
                .setEnableAudio(false)
                .setAutoStart(true)
                .setRateType(VideoEncoderRateType.FIXED_TYPE)
                .setInputDataType(videoProtocol != VideoProtocol.H264 ? 1 : 0)
                .setInputType(VideoEncoderInputType.RAW_DATA)
                .setOutputPath(filePath)
                .setOutputFd(fd)
                .prepare()
                .start();
        // Accepted only when save state is prepare-open, so prepareOpen must come first; otherwise
        // the recorder runs while save state stays unchanged.
        setSaveState(SaveFpvState.SAVE_FPV_STATE_OPEN, true);
    }

    public void flushEngine() {
        if (engine != null) {
            engine.resetPlayer();
        }
    }

    @CallSuper
    public void stopAll() {
        // Only stops recording here; subclasses add to it and must call super.
        stopRecording();
    }

    public void stopRecording() {
        Logger2.debug("stopSaveFpv");
        MediaRecorder.Holder.getInstance().stop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Logger2.debug("图传 onDestroy");
        // Resets the player and stops recording while the engine still exists, then release clears
        // it to null.
        flushEngine();
        stopRecording();
        release();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger2.debug( "图传 onResume");
        if (engine != null) {
            engine.resume();
            // The recorder resumes only when an engine exists, after the engine; onPause uses the
            // reverse order, pausing the recorder first.
            MediaRecorder.Holder.getInstance().resume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Logger2.debug("图传 onPause");
        if (engine != null) {
            MediaRecorder.Holder.getInstance().pause();
            engine.pause();
        }
    }
}
