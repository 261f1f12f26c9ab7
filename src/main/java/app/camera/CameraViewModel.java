/*
 * Gathers the camera screen's state for its views. The constructor builds one use case per camera
 * concern, reads the connection state once and passes it to each, then derives LiveData flags from
 * their LiveData through mapping and combining helpers. Several combined flags call this class's
 * isXAllowed methods, and those methods read other fields, so a field must be assigned before any
 * flag that reads it. Zoom gestures set two flags whose OR drives zoomingLive, the zoom model's
 * receive switch and a countdown timer, and the countdownWithin flags follow that countdown.
 * onCleared releases the use cases and cancels the timer.
 */
package app.camera;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.control.AutoFocusUseCase;
import app.camera.control.CaptureUseCase;
import app.camera.control.ConnectUseCase;
import app.camera.control.DeviceInfoUseCase;
import app.camera.control.GimbalController;
import app.camera.control.GuideTrigger;
import app.camera.control.GuideViewModel;
import app.camera.control.PeriodicStatusUseCase;
import app.camera.control.StabilizerUseCase;
import app.camera.control.VideoStateViewModel;
import app.livedata.LiveDataCombiner;
import app.livedata.LiveDataSetter;
import app.livedata.LiveDataTransforms;
import app.livedata.SingleEventMediatorLiveData;
import app.parse.BooleanUtils;

import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.remote.camera.CameraResources;
import com.dorratec.remote.logic.business.ZoomUseCase;
import com.dorratec.remote.logic.data.CaptureFollowMode;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.Lens;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import logging2.Logger2;

import com.dorratec.remoteprotocol.data.StateInfoData;

public class CameraViewModel extends AndroidViewModel {

    public final ConnectUseCase cameraModel;
    public final PeriodicStatusUseCase dataModel;
    public final DeviceInfoUseCase statusModel;
    public final GimbalController settingsModel;
    public final VideoStateViewModel modeModel;
    public final AutoFocusUseCase audioModel;
    public final CaptureUseCase lensModel;
    public final StabilizerUseCase exposureModel;
    public final ZoomUseCase zoomModel;
    public final LiveData<Boolean> modeEnabled;
    public final LiveData<Boolean> exposureEnabled;
    public final LiveData<Long> zoomSteps;
    public final MutableLiveData<Boolean> focusLocked;
    public final LiveData<Boolean> dimmed;
    public final LiveData<Boolean> liveZoomEnabled;
    public final LiveData<Boolean> followEnabled;
    public final MutableLiveData<Boolean> exposureLocked;
    public final LiveData<Boolean> zoomEnabled;
    public final LiveData<Boolean> lockedFlag;
    public final LiveData<Boolean> zoomAvailable;
    public final LiveData<Boolean> autoExposure;
    public final LiveData<Boolean> captureEnabledFlag;
    public final LiveData<Boolean> tapZoomEnabled;
    public final LiveData<Boolean> lensSupported;
    public final LiveData<Boolean> lensAvailable;
    public final LiveData<Boolean> countdownWithin1;
    public final LiveData<Boolean> countdownWithin2;
    public final LiveData<Boolean> countdownWithin3;
    public final MutableLiveData<Lens> currentLens;
    public final LiveData<Pair<CaptureMode, CaptureFollowMode>> captureModeState;
    public final MediatorLiveData<Object> mediatorState;
    public final LiveData<Boolean> touchEnabled;
    public final GuideTrigger sensorHelper;
    public final GuideViewModel appHelper;
    /**
     * Handle of the running countdown interval task, or null when none runs; stopCountdown cancels
     * it and clears it.
     */
    public TimerTaskUtil.Task timerDisposable;
    public final MutableLiveData<Boolean> zoomingLive;
    /**
     * Set by setScaleZooming and setProgressZooming; zooming counts as active while either of the
     * two is true.
     */
    public boolean scaleZooming = false;
    public boolean progressZooming = false;
    /**
     * Latest countdown tick value, pinned to 0 while zooming; the three countdownWithin flags
     * compare against it.
     */
    public final MutableLiveData<Long> countdown;
    public final MutableLiveData<Boolean> changingByUser;
    public final MutableLiveData<Boolean> zoomingFlag;
    public final LiveData<Boolean> enabled;

    public CameraViewModel(Application application) {
        super(application);
        zoomingLive = new MutableLiveData<>(Boolean.FALSE);
        countdown = new MutableLiveData<>();
        focusLocked = new MutableLiveData<>(false);
        exposureLocked = new MutableLiveData<>(false);
        currentLens = new MutableLiveData<>();
        mediatorState = new MediatorLiveData<>();
        changingByUser = new MutableLiveData<>();
        sensorHelper = new GuideTrigger();
        appHelper = new GuideViewModel(application);
        cameraModel = new ConnectUseCase();
        // The connection state is read once here and handed to each use case constructor below.
        boolean isConnected = cameraModel.isConnected();
        exposureModel = new StabilizerUseCase(isConnected);
        dataModel = new PeriodicStatusUseCase(isConnected);
        lensModel = new CaptureUseCase(isConnected);
        statusModel = new DeviceInfoUseCase(isConnected);
        settingsModel = new GimbalController(isConnected, 0);
        zoomModel = new ZoomUseCase(isConnected);
        modeModel = new VideoStateViewModel(isConnected);
        audioModel = new AutoFocusUseCase(isConnected);
        MutableLiveData cameraConnectedLive = cameraModel.connectedLiveData;
        MutableLiveData keysMatchLive = statusModel.keysMatch;
        MutableLiveData stabilizerLive = exposureModel.stabilizerConnected;
        MutableLiveData stateLive = lensModel.captureState;
        MutableLiveData modeLive = lensModel.captureMode;
        Function<Boolean, Boolean> caster = new BooleanCaster(0);
        // Mirrors connectedLiveData through mapSkipping, with false as the default value.
        zoomEnabled = LiveDataTransforms.mapSkipping(cameraConnectedLive, caster, false);
        // Whenever zoomEnabled turns false, mediatorState is reset to 0; true values leave it
        // unchanged.
        mediatorState.addSource(zoomEnabled, enabled -> {
            if (!enabled) {
                mediatorState.setValue(0x00);
            }
        });
        Function<Long, Long> duration = new LongCaster(0);
        zoomSteps = LiveDataTransforms.map(lensModel.captureDuration, duration);
        Function<Boolean, Boolean> caster2 = new BooleanCaster(0);
        // The next statement casts this result to SingleEventMediatorLiveData to set skipNext, so
        // map must return that type or a ClassCastException is thrown.
        lockedFlag = LiveDataTransforms.map(statusModel.keysDiffer, caster2);
        ((SingleEventMediatorLiveData) lockedFlag).skipNext = true;
        // Seeded from isNotStacam at construction, so it has a value from the start; it is
        // assigned before autoExposure because isZoomAllowed unboxes its value.
        zoomAvailable = new MutableLiveData<>(cameraModel.isNotStacam());
        // True only when connected, keys match, the stabilizer is connected and zoomAvailable
        // holds true; false is the starting value.
        autoExposure = LiveDataCombiner.combineSupplied(false, this::isZoomAllowed, cameraConnectedLive, keysMatchLive, stabilizerLive, stateLive, modeLive, zoomAvailable);
        // Assigned before modeEnabled, exposureEnabled and followEnabled, which list it as a
        // source, and before isRecordingAllowed can read it.
        captureEnabledFlag = LiveDataCombiner.combineSupplied(false, this::isProgressAllowed, cameraConnectedLive, stateLive, modeLive, zoomModel.getAvailableZoomRangeLiveData(), zoomModel.getZoomLiveData(), modeModel.deviceInfo);
        // Both flags gate captureEnabledFlag on the camera type: modeEnabled through isNotStacam
        // and exposureEnabled through isStacam.
        modeEnabled = LiveDataCombiner.and(false, cameraModel::isNotStacam, captureEnabledFlag);
        exposureEnabled = LiveDataCombiner.and(false, cameraModel::isStacam, captureEnabledFlag);
        followEnabled = LiveDataCombiner.combineSupplied(false, this::isRecordingAllowed, keysMatchLive, captureEnabledFlag);
        tapZoomEnabled = LiveDataCombiner.combineSupplied(false, this::isLensAllowed, cameraConnectedLive, keysMatchLive);
        // Adds lensModel.canCapture for the current camera type to the connection and key checks.
        liveZoomEnabled = LiveDataCombiner.combineSupplied(false, this::isZoomFlowAllowed, cameraConnectedLive, keysMatchLive, stateLive, modeLive);
        // Recomputed from lensModel.canCapture whenever capture state or mode changes; the changed
        // value itself is ignored.
        touchEnabled = LiveDataCombiner.createMerged(true, false, value -> lensModel.canCapture(cameraModel.isStacam()), stateLive, modeLive);
        Function1 negation = new NegatingFunction(0);
        // negate turns both null and true into false, so dimmed is true only when videoTransEnable
        // is false.
        dimmed = Transformations.map(modeModel.videoTransEnable, negation);
        Function1 lensCheck = new LensSupportFunction(0);
        // Maps the extraInfo string through isSupportedLens.
        lensSupported = Transformations.map(modeModel.extraInfo, lensCheck);
        Function1 always = new TrueFunction(0);
        // Emits true on every lensSupported emission, false ones included.
        lensAvailable = Transformations.map(lensSupported, always);
        // The three countdownWithin flags are true while countdown is set and at most 1, 2 or 3.
        // With countdown 2 the first is false and the other two are true, and a null countdown
        // makes all three false.
        countdownWithin1 = LiveDataCombiner.combineSupplied(false, () -> {
            Long value = countdown.getValue();
            return value != null && value <= 1;
        }, countdown);
        countdownWithin2 = LiveDataCombiner.combineSupplied(false, () -> {
            Long value = countdown.getValue();
            return value != null && value <= 2;
        }, countdown);
        countdownWithin3 = LiveDataCombiner.combineSupplied(false, () -> {
            Long value = countdown.getValue();
            return value != null && value <= 3;
        }, countdown);
        // Parses the phone-mode and follow-mode strings of each StateInfoData into a pair; any
        // other value yields null.
        captureModeState = LiveDataCombiner.createMerged(false, null, v -> {
            if (v instanceof StateInfoData) {
                StateInfoData data = ((StateInfoData) v);
                String ms = data.getPhoneMode();
                String fs = data.getFollowModeValue();
                return Pair.create(lensModel.parseCaptureMode(ms), lensModel.parseFollowMode(fs));
            }
            return null;
        }, cameraModel.stateLiveData);
        // enabled starts as true; zoomingFlag starts with no value.
        enabled = new MutableLiveData<>(Boolean.TRUE);
        zoomingFlag = new MutableLiveData<>();
    }

    public static Boolean alwaysTrue(Boolean b) {
        return true;
    }

    public static Boolean echoBoolean(Boolean v) {
        return v;
    }


    /**
     * True only for orientation index 1 or 3 from CameraResources.
     */
    public static Boolean isSupportedLens(String lens) {
        int index = CameraResources.getOrientationIndex(lens);
        return index == 1
                || index == 3;
    }

    /**
     * Null-safe negation: null and true give false, and only false gives true.
     */
    public static Boolean negate(Boolean b) {
        return b != null && !b;
    }

    public boolean isLensSupportedNow() {
        return BooleanUtils.unboxBoolean(lensSupported.getValue());
    }

    public void setChangingByUser(boolean changing) {
        LiveDataSetter.setValueOnMainOrPost(changingByUser, changing);
    }

    /**
     * Stores this source's state and passes on the OR of both sources, so ending a progress zoom
     * while a scale zoom is active keeps zooming true.
     */
    public void setProgressZooming(boolean zooming) {
        progressZooming = zooming;
        updateZooming(scaleZooming || zooming);
    }


    /**
     * Counterpart of setProgressZooming for the scale gesture, with the same OR of both sources.
     */
    public void setScaleZooming(boolean zooming) {
        scaleZooming = zooming;
        updateZooming(zooming || progressZooming);
    }

    public void setZoomProgress(int value) {
        zoomModel.setZoomProgress(value);
    }

    /**
     * Publishes the zooming state only when it changes and calls zoomModel.setReceiveZoom with its
     * opposite. It then restarts the countdown in either case.
     */
    public void updateZooming(boolean zooming) {
        LiveDataSetter.setValueIfChanged(zoomingLive, zooming);
        zoomModel.setReceiveZoom(!zooming);
        startCountdown();
    }

    public LiveData<Long> getCountdown() {
        return countdown;
    }

    /**
     * Cancels any running timer first, so only one interval task writes countdown at a time. While
     * either zoom source is active the countdown is pinned to 0; otherwise a new interval task on
     * the io scheduler writes each tick into countdown.
     */
    public final void startCountdown() {
        stopCountdown();
        if (scaleZooming || progressZooming) {
            LiveDataSetter.setValueIfChanged(countdown, 0L);
        } else {
            timerDisposable = TimerTaskUtil.intervalRx(0, 1000, 10, Schedulers.io(), new TimerTaskUtil.OnRxIntervalListener() {
                @Override
                public void onNext(Long value) {
                    LiveDataSetter.setValueIfChanged(countdown, value);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public final void stopCountdown() {
        // Also reached with a null handle, for example before any countdown has started.
        TimerTaskUtil.cancelTask(timerDisposable);
        timerDisposable = null;
    }


    public LiveData<Lens> getCurrentLens() {
        return currentLens;
    }

    public void observeLens() {
        // Each lens that lensModel reports is written into currentLens via
        // setValueOnMainOrExecute.
        lensModel.observeLens(lens -> LiveDataSetter.setValueOnMainOrExecute(currentLens, lens));
    }

    public LiveData<Boolean> getCountdownWithin1() {
        return countdownWithin1;
    }

    public LiveData<Boolean> getCountdownWithin2() {
        return countdownWithin2;

    }

    public LiveData<Boolean> getZoomingLive() {
        return zoomingLive;
    }

    public final boolean isLensAllowed() {
        boolean operation = cameraModel.isConnected();
        boolean modeChanged = statusModel.isKeysMatch();
        return operation && modeChanged;
    }

    public final boolean isZoomAllowed() {
        // Unboxes zoomAvailable, which is given a value at construction.
        boolean zoomEnabled = zoomAvailable.getValue();
        boolean operation = cameraModel.isConnected();
        boolean gimbalHandle = exposureModel.isStabilizerConnected();
        boolean modeChanged = statusModel.isKeysMatch();
        return zoomEnabled && operation && gimbalHandle && modeChanged;
    }

    public final boolean isZoomFlowAllowed() {
        boolean operation = cameraModel.isConnected();
        boolean b = statusModel.isKeysMatch();
        boolean canCapture = lensModel.canCapture(cameraModel.isStacam());
        return operation && b && canCapture;
    }

    public final boolean isRecordingAllowed() {
        boolean blockMode = statusModel.isKeysMatch();
        // Treats a missing captureEnabledFlag value as false.
        boolean operating = captureEnabledFlag.getValue() != null && captureEnabledFlag.getValue();
        return blockMode && operating;
    }

    /**
     * Needs connection, recording ability, a zoom value and a zoom range. When isNotStacam is
     * true, the device info must also equal "Back"; otherwise that check is skipped.
     */
    public final boolean isProgressAllowed() {
        boolean operation = cameraModel.isConnected();
        boolean canRecord = lensModel.canRecord(cameraModel.isStacam());
        boolean isProgressVisible = zoomModel.hasZoomValue();
        boolean zoomScaleAllowed = zoomModel.hasZoomRange();
        // TextUtils.equals below accepts a null device info, which then fails the "Back" check.
        String device = (String) modeModel.getDeviceInfo().getValue();
        boolean notStacam = cameraModel.isNotStacam();
        boolean rear = TextUtils.equals(device, "Back");
        return operation && canRecord && isProgressVisible && zoomScaleAllowed && (!notStacam || rear);
    }

    /**
     * Logs the factor, which lies in the range 0 to 1, and forwards it with the step count to
     * zoomModel.
     */
    public void addZoomProgress(@FloatRange(from = 0, to = 1) float factor, int steps) {
        Logger2.debug("addZoomProgress, addProgress: %s", factor);
        zoomModel.addZoomProgress(factor, steps);
    }

    public String formatZoom(double value) {
        Logger2.debug("getZoomString, zoom: %s", value);
        // BigDecimal(double) keeps the exact binary value and then rounds half up to one decimal,
        // so 2.25 becomes "2.3X" and 3 becomes "3.0X".
        BigDecimal d = new BigDecimal(value);
        d = d.setScale(1, BigDecimal.ROUND_HALF_UP);
        return d.floatValue() + "X";
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases the use cases, then cancels the countdown timer, whose io-scheduler task would
        // otherwise keep writing countdown.
        cameraModel.onCleared();
        dataModel.onCleared();
        lensModel.onCleared();
        statusModel.onCleared();
        settingsModel.onCleared();
        zoomModel.onCleared();
        audioModel.onCleared();
        stopCountdown();
    }

    public MutableLiveData<Boolean> getChangingByUser() {
        return changingByUser;
    }
}
