/*
 * Turns state from the device use cases into LiveData that tells the camera screen which controls
 * to enable or show, plus one-shot events. Every use case built after ConnectUseCase receives the
 * connection status read at construction. Each MediatorLiveData recomputes its value from the use
 * cases' current getters whenever any registered source changes, and zoom enable is layered on
 * zoom support. Two zoom inputs merge into one zooming flag that pauses incoming zoom values and
 * arms timers to hide the zoom-value display afterwards. readAllStateAndNotify queries full device
 * state with timeout and retries and reports a CaptureMode event; onCleared releases use cases,
 * timers and that query.
 */
package com.dorratec.remote.camera;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.livedata.EventTransformations;
import com.dorratec.common.livedata.LiveDataHelper;
import com.dorratec.common.livedata.MediatorSingleLiveEvent;
import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.business.BatteryUseCase;
import com.dorratec.remote.logic.business.CaptureUseCase;
import com.dorratec.remote.logic.business.ConnectStabilizerUseCase;
import com.dorratec.remote.logic.business.ConnectUseCase;
import com.dorratec.remote.logic.business.ControlModeUseCase;
import com.dorratec.remote.logic.business.FpvInfoUseCase;
import com.dorratec.remote.logic.business.GuideUseCase;
import com.dorratec.remote.logic.business.InitUseCase;
import com.dorratec.remote.logic.business.MoveUseCase;
import com.dorratec.remote.logic.business.ZoomUseCase;
import com.dorratec.remote.logic.data.CaptureMode;
import com.dorratec.remote.logic.data.CaptureState;
import com.dorratec.remoteprotocol.data.StateInfoData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class StabilizerViewModel extends AndroidViewModel {
    private final InitUseCase mInitUseCase;
    private final GuideUseCase mGuideUseCase;
    private final ConnectUseCase mConnectUseCase;
    private final ConnectStabilizerUseCase mConnectStabilizerUseCase;
    private final BatteryUseCase mBatteryUseCase;
    private final CaptureUseCase mCaptureUseCase;
    private final ControlModeUseCase mControlModeUseCase;
    private final MoveUseCase mMoveUseCase;
    private final ZoomUseCase mZoomUseCase;
    private final FpvInfoUseCase mFpvInfoUseCase;

    /**
     * True when zoom is possible in the current device state; zoom enable also requires control
     * power on top of this.
     */
    private final MediatorLiveData<Boolean> mZoomSupportLiveData = new MediatorLiveData<>();

    private final MediatorLiveData<Boolean> mMoveEnableLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mZoomEnableLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mCaptureEnableLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mSwitchCameraEnableLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mGoHomeEnableLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mSwitchCameraShowLiveData = new MediatorLiveData<>();
    /**
     * Mirrors whether either the pinch-scale input or the progress input is zooming, as combined
     * in setZooming.
     */
    private final MutableLiveData<Boolean> mUserZoomingLiveData = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> mZoomValueShowLiveData = new MediatorLiveData<>();
    /**
     * Turns true as soon as zooming starts and returns to false 2000 ms after both inputs stop,
     * through the timer task.
     */
    private final MutableLiveData<Boolean> mTwoSecondAfterZoomLiveData = new MutableLiveData<>(false);

    private final MediatorSingleLiveEvent<Boolean> mConnectStateLiveEvent;
    private final LiveData<Long> mCaptureTimerLiveEvent;
    private final LiveData<Boolean> mControlModeLiveEvent;
    /**
     * Carries the result of readAllStateAndNotify: the device's CaptureMode on success, or null
     * when no state was received.
     */
    private final SingleLiveEvent<CaptureMode> mCantControlLiveEvent = new SingleLiveEvent<>();

    /**
     * True only when the video transmission enable value is exactly false; a null value maps to
     * false, so it stays false until a value arrives.
     */
    public final LiveData<Boolean> mUnableVideoTransShowLiveData;

    public StabilizerViewModel(Application application) {
        super(application);

        mInitUseCase = new InitUseCase();
        mGuideUseCase = new GuideUseCase(application);
        mConnectUseCase = new ConnectUseCase();

        // Read once here; each use case constructed below receives this snapshot in its
        // constructor.
        boolean isConnect = mConnectUseCase.isConnected();
        mConnectStabilizerUseCase = new ConnectStabilizerUseCase(isConnect);
        mBatteryUseCase = new BatteryUseCase(isConnect);
        mCaptureUseCase = new CaptureUseCase(isConnect);
        mControlModeUseCase = new ControlModeUseCase(isConnect);
        mMoveUseCase = new MoveUseCase(isConnect);
        mZoomUseCase = new ZoomUseCase(isConnect);
        mFpvInfoUseCase = new FpvInfoUseCase(isConnect);

        LiveData<Boolean> connectStateLiveData = mConnectUseCase.getConnectStateLiveData();
        LiveData<Boolean> hasControlPowerLiveData = mControlModeUseCase.getHasControlPowerLiveData();
        LiveData<Boolean> connectStabilizerLiveData = mConnectStabilizerUseCase.getConnectStabilizerLiveData();
        LiveData<CaptureState> captureStateLiveData = mCaptureUseCase.getCaptureStateLiveData();
        LiveData<CaptureMode> captureModeLiveData = mCaptureUseCase.getCaptureModeLiveData();
        // Identity mapping, so the event carries the connection value unchanged.
        Function<Boolean, Boolean> toBooleanFun = b -> b;

        mConnectStateLiveEvent = EventTransformations.mapEvent(connectStateLiveData, toBooleanFun, false);
        mCaptureTimerLiveEvent = EventTransformations.mapEvent(mCaptureUseCase.getCaptureTimeLiveData(), l -> l);
        mControlModeLiveEvent = EventTransformations.mapEvent(mControlModeUseCase.getControlModeLiveData(), b -> b);
        ((MediatorSingleLiveEvent<Boolean>) mControlModeLiveEvent).abandonNextNotify(); //第一次不处理

        // Each control starts disabled so observers see a defined value before any source emits.
        // Every source lambda ignores its argument and recomputes from the use cases' current
        // getters, so any single change re-evaluates the whole condition.
        mMoveEnableLiveData.setValue(false);
        mMoveEnableLiveData.addSource(connectStateLiveData, b -> updateMoveEnable());
        mMoveEnableLiveData.addSource(hasControlPowerLiveData, b -> updateMoveEnable());
        mMoveEnableLiveData.addSource(connectStabilizerLiveData, b -> updateMoveEnable());
        mMoveEnableLiveData.addSource(captureStateLiveData, captureState -> updateMoveEnable());
        mMoveEnableLiveData.addSource(captureModeLiveData, captureMode->updateMoveEnable());

        // Zoom support combines connection, capture state and mode, a known zoom value and range,
        // and camera direction; a change in any of them recomputes it.
        mZoomSupportLiveData.setValue(false);
        mZoomSupportLiveData.addSource(connectStateLiveData, b -> updateZoomSupport());
        mZoomSupportLiveData.addSource(captureStateLiveData, captureState -> updateZoomSupport());
        mZoomSupportLiveData.addSource(captureModeLiveData, captureMode-> updateZoomSupport());
        mZoomSupportLiveData.addSource(mZoomUseCase.getZoomLiveData(), a->updateZoomSupport());
        mZoomSupportLiveData.addSource(mZoomUseCase.getAvailableZoomRangeLiveData(), a->updateZoomSupport());
        mZoomSupportLiveData.addSource(mFpvInfoUseCase.getCameraDirectionLiveData(), a->updateZoomSupport());

        mZoomEnableLiveData.setValue(false);
        // Enable is chained on mZoomSupportLiveData and reads its freshly set value, so a change
        // in either support or control power recomputes it.
        mZoomEnableLiveData.addSource(hasControlPowerLiveData, b -> updateZoomEnable());
        mZoomEnableLiveData.addSource(mZoomSupportLiveData, b -> updateZoomEnable());

        mCaptureEnableLiveData.setValue(false);
        mCaptureEnableLiveData.addSource(connectStateLiveData, b -> updateCaptureEnable());
        mCaptureEnableLiveData.addSource(hasControlPowerLiveData, b -> updateCaptureEnable());

        mSwitchCameraEnableLiveData.setValue(false);
        mSwitchCameraEnableLiveData.addSource(connectStateLiveData, b -> updateSwitchCameraEnable());
        mSwitchCameraEnableLiveData.addSource(hasControlPowerLiveData, b -> updateSwitchCameraEnable());
        mSwitchCameraEnableLiveData.addSource(captureStateLiveData, b -> updateSwitchCameraEnable());
        mSwitchCameraEnableLiveData.addSource(captureModeLiveData, b -> updateSwitchCameraEnable());

        mSwitchCameraShowLiveData.setValue(false);
        mSwitchCameraShowLiveData.addSource(captureStateLiveData, b -> updateSwitchCameraShow());
        mSwitchCameraShowLiveData.addSource(captureModeLiveData, b -> updateSwitchCameraShow());

        // Go-home starts enabled and has no sources, so nothing in this class ever changes it.
        mGoHomeEnableLiveData.setValue(true);
        // Example: null gives false, false gives true, true gives false.
        mUnableVideoTransShowLiveData = Transformations.map(mFpvInfoUseCase.getVideoTransEnableLiveData(), b -> b != null && !b);
    }

    /**
     * Movement needs all four: link connected, stabilizer connected, control power held, and a
     * capture state that allows moving. For example, connected with control power but canMove
     * false yields false.
     */
    private void updateMoveEnable() {
        boolean connectState = mConnectUseCase.isConnected();
        boolean connectStabilizer = mConnectStabilizerUseCase.isConnectStabilizer();
        boolean hasControlPower = mControlModeUseCase.hasControlPower();
        boolean canMove = mCaptureUseCase.canMove();
        boolean moveEnable = connectState && connectStabilizer && hasControlPower && canMove;
        LiveDataHelper.setChangeValue(mMoveEnableLiveData, moveEnable);
    }

    private void updateZoomSupport() {
        boolean connectState = mConnectUseCase.isConnected();
        boolean canZoom = mCaptureUseCase.canZoom();
        boolean hasZoomValue = mZoomUseCase.hasZoomValue();
        boolean hasZoomRange = mZoomUseCase.hasZoomRange();
        // Only the exact string "Back" counts; a null direction compares unequal, so zoom is
        // unsupported until the direction is known.
        boolean isBackCamera = TextUtils.equals(mFpvInfoUseCase.getCameraDirectionLiveData().getValue(), "Back");
        boolean zoomSupport = connectState && canZoom && hasZoomValue && hasZoomRange && isBackCamera;
        LiveDataHelper.setChangeValue(mZoomSupportLiveData, zoomSupport);
    }

    private void updateZoomEnable() {
        boolean hasControlPower = mControlModeUseCase.hasControlPower();
        // A null support value is treated as false, which also avoids unboxing a null Boolean.
        boolean zoomEnable = hasControlPower && mZoomSupportLiveData.getValue() != null && mZoomSupportLiveData.getValue();
        LiveDataHelper.setChangeValue(mZoomEnableLiveData, zoomEnable);
    }

    private void updateCaptureEnable() {
        boolean connectState = mConnectUseCase.isConnected();
        boolean hasControlPower = mControlModeUseCase.hasControlPower();
        boolean captureEnable = connectState && hasControlPower;
        LiveDataHelper.setChangeValue(mCaptureEnableLiveData, captureEnable);
    }

    private void updateSwitchCameraEnable() {
        boolean connectState = mConnectUseCase.isConnected();
        boolean hasControlPower = mControlModeUseCase.hasControlPower();
        boolean canSwitchCamera = mCaptureUseCase.canSwitchCamera();
        boolean switchCameraEnable = connectState && hasControlPower && canSwitchCamera;
        LiveDataHelper.setChangeValue(mSwitchCameraEnableLiveData, switchCameraEnable);
    }

    /**
     * Visibility depends only on canSwitchCamera, so the button can be shown while it is disabled
     * for lack of connection or control power.
     */
    private void updateSwitchCameraShow() {
        boolean canSwitchCamera = mCaptureUseCase.canSwitchCamera();
        LiveDataHelper.setChangeValue(mSwitchCameraShowLiveData, canSwitchCamera);
    }

    @Override
    protected void onCleared() {
        // Use cases are released first, then the zoom timers and any pending state read are
        // stopped as well, since their callbacks write to this ViewModel's LiveData.
        super.onCleared();
        mConnectUseCase.onCleared();
        mBatteryUseCase.onCleared();
        mCaptureUseCase.onCleared();
        mControlModeUseCase.onCleared();
        mMoveUseCase.onCleared();
        mZoomUseCase.onCleared();

        stopZoomNormalTask();
        stopZoomValueShowTask();
        stopReadAllStateAndNotify();
    }

    public InitUseCase getInitUseCase() {
        return mInitUseCase;
    }

    public GuideUseCase getGuideUseCase() {
        return mGuideUseCase;
    }

    public ConnectUseCase getConnectUseCase() {
        return mConnectUseCase;
    }

    public ConnectStabilizerUseCase getConnectStabilizerUseCase() {
        return mConnectStabilizerUseCase;
    }

    public BatteryUseCase getBatteryUseCase() {
        return mBatteryUseCase;
    }

    public CaptureUseCase getCaptureUseCase() {
        return mCaptureUseCase;
    }

    public ControlModeUseCase getControlModeUseCase() {
        return mControlModeUseCase;
    }

    public MoveUseCase getMoveUseCase() {
        return mMoveUseCase;
    }

    public ZoomUseCase getZoomUseCase() {
        return mZoomUseCase;
    }

    public FpvInfoUseCase getFpvInfoUseCase() {
        return mFpvInfoUseCase;
    }

    public LiveData<Boolean> getZoomSupportLiveData() {
        return mZoomSupportLiveData;
    }

    public LiveData<Boolean> getMoveEnableLiveData() {
        return mMoveEnableLiveData;
    }

    public LiveData<Boolean> getZoomEnableLiveData() {
        return mZoomEnableLiveData;
    }

    public LiveData<Boolean> getCaptureEnableLiveData() {
        return mCaptureEnableLiveData;
    }

    public LiveData<Boolean> getSwitchCameraEnableLiveData() {
        return mSwitchCameraEnableLiveData;
    }

    public LiveData<Boolean> getGoHomeEnableLiveData() {
        return mGoHomeEnableLiveData;
    }

    public LiveData<Boolean> getSwitchCameraShowLiveData() {
        return mSwitchCameraShowLiveData;
    }

    public LiveData<Boolean> getConnectStateLiveEvent() {
        return mConnectStateLiveEvent;
    }

    public LiveData<Long> getCaptureTimerLiveEvent() {
        return mCaptureTimerLiveEvent;
    }

    public LiveData<Boolean> getControlModeLiveEvent() {
        return mControlModeLiveEvent;
    }

    public LiveData<Boolean> getUserZoomingLiveData() {
        return mUserZoomingLiveData;
    }

    public LiveData<Boolean> getZoomValueShowLiveData() {
        return mZoomValueShowLiveData;
    }

    public LiveData<Boolean> getTwoSecondAfterZoomLiveData() {
        return mTwoSecondAfterZoomLiveData;
    }

    public LiveData<CaptureMode> getCantControlLiveEvent() {
        return mCantControlLiveEvent;
    }

    /**
     * Rounds half up to one decimal place and appends X. new BigDecimal(double) uses the exact
     * binary value; for example, 1.25 becomes 1.3 and gives "1.3X", while 3 gives "3.0X" because
     * floatValue prints a trailing .0.
     */
    public String getZoomString(double zoom) {
        Timber.d("getZoomString, zoom: %s", zoom);
        BigDecimal bigDecimal = new BigDecimal(zoom);
        BigDecimal decimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return decimal.floatValue() + "X";
    }

    public void addZoomProgress(float scale, int duration) {
        Timber.d("addZoomProgress, addProgress: %s", scale);
        mZoomUseCase.addZoomProgress(scale, duration);
    }

    public void setZoomProgress(int progress) {
        mZoomUseCase.setZoomProgress(progress);
    }

    /**
     * Pinch scaling and the progress control are tracked separately and ORed, so zooming stays
     * true until both stop; for example, releasing the pinch while the slider is still held keeps
     * it true.
     */
    private boolean mScaleZooming = false;
    public void setScaleZooming(boolean zooming) {
        mScaleZooming = zooming;
        setZooming(mScaleZooming || mProgressZooming);
    }

    private boolean mProgressZooming = false;
    public void setProgressZooming(boolean zooming) {
        mProgressZooming = zooming;
        setZooming(mScaleZooming || mProgressZooming);
    }

    //设置是否正在zooming
    protected void setZooming(boolean zooming) {
        // Publishes the combined state. While zooming, the value display and the two-second flag
        // turn on at once; when zooming ends, both timers are restarted to turn them off later.
        LiveDataHelper.setChangeValue(mUserZoomingLiveData, zooming);

        //正在zooming时不接收zoom值
        mZoomUseCase.setReceiveZoom(!zooming);

        if (zooming) {
            LiveDataHelper.setChangeValue(mZoomValueShowLiveData, true);
            LiveDataHelper.setChangeValue(mTwoSecondAfterZoomLiveData, true);
        } else {
            startZoomNormalTask();
            startZoomValueShowTask();
        }
    }

    private TimerTaskUtil.Task mTwoSecondAfterZoomTask;
    /**
     * Restarts the 2000 ms timer, which is only scheduled when neither input is zooming. On firing
     * it writes the current OR of both inputs rather than false, so if zooming resumed in the
     * meantime the flag stays true.
     */
    private void startZoomNormalTask() {
        stopZoomNormalTask();

        if (!mScaleZooming && !mProgressZooming) {
            mTwoSecondAfterZoomTask = TimerTaskUtil.timerRx(2000, () -> {
                LiveDataHelper.setChangeValue(mTwoSecondAfterZoomLiveData, mScaleZooming || mProgressZooming);
            });
        }
    }

    /**
     * Called before each restart and on clear, so at most one two-second timer is referenced at a
     * time.
     */
    private void stopZoomNormalTask() {
        TimerTaskUtil.cancelTask(mTwoSecondAfterZoomTask);
        mTwoSecondAfterZoomTask = null;
    }

    private TimerTaskUtil.Task mZoomValueShowTask;
    /**
     * Same pattern with 1000 ms, so the value display hides one second before the two-second flag
     * clears; for example, release at 0 s, display off at 1 s, flag off at 2 s.
     */
    private void startZoomValueShowTask() {
        stopZoomValueShowTask();

        if (!mScaleZooming && !mProgressZooming) {
            mZoomValueShowTask = TimerTaskUtil.timerRx(1000, () -> {
                LiveDataHelper.setChangeValue(mZoomValueShowLiveData, mScaleZooming || mProgressZooming);
            });
        }
    }

    private void stopZoomValueShowTask() {
        TimerTaskUtil.cancelTask(mZoomValueShowTask);
        mZoomValueShowTask = null;
    }

    /**
     * Subscription of the pending state read; null when none is running.
     */
    private Disposable mReadAllStateDisposable;
    //读取云台状态信息和参数，每次超时500毫秒，最多重试3次
    //onNext -- 成功收到返回信息
    //onError -- 未成功收到返回信息
    //onCompleted -- onNext 后调用(onError后不会调用)
    public void readAllStateAndNotify() {
        // Any earlier read is disposed first, so each ViewModel has only one request in flight.
        stopReadAllStateAndNotify();
        Timber.d("readAllStateAndNotify");
        // Each attempt waits up to 500 ms, and retry(3) resubscribes and so resends the request,
        // giving at most four attempts, about 2 s, before onError. Request and callbacks both run
        // on the main thread, which setValue in onComplete requires.
        Observable.create(emitter -> {
            ClientServiceApi.getInstance().readAllStateAndNotify(data -> {
                // Only a non-null reply with ErrorCodeNon emits; any other reply emits nothing, so
                // the timeout fails that attempt.
                if (data != null && data.getErrorCode() == ZYEnumDefine.ErrorCode.ErrorCodeNon) {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            });
        })
                .timeout(500, TimeUnit.MILLISECONDS)
                .retry(3)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // State from the successful reply, read later in onComplete.
                    StateInfoData mStateInfoData;
                    @Override
                    public void onSubscribe(Disposable d) {
                        mReadAllStateDisposable = d;
                    }
                    @Override
                    public void onNext(Object o) {
                        Timber.d("readAllStateAndNotify, onNext: %s", o);
                        this.mStateInfoData = (StateInfoData) o;
                    }
                    @Override
                    public void onError(Throwable e) {
                        // When the last retry fails, only logging happens; mCantControlLiveEvent
                        // is not set on this path.
                        mReadAllStateDisposable = null;
                        Timber.d(e, "readAllStateAndNotify, onError");
                        Timber.d("获取数据失败");
                    }
                    @Override
                    public void onComplete() {
                        mReadAllStateDisposable = null;

                        Timber.d("readAllStateAndNotify, onComplete");
                        // Without a state, the event is sent with null; otherwise the reply's
                        // phone mode is converted to a CaptureMode and sent.
                        if (mStateInfoData == null) {
                            Timber.d("获取数据失败");
                            mCantControlLiveEvent.setValue(null);
                        } else {
                            CaptureMode captureMode = mCaptureUseCase.toCaptureMode(mStateInfoData.getPhoneMode());
                            Timber.d("获取数据成功, captureMode: %s", captureMode);
                            mCantControlLiveEvent.setValue(captureMode);
                        }
                    }
                });
    }

    public void stopReadAllStateAndNotify() {
        // Does nothing to the subscription when none is pending or it is already disposed; the
        // field is cleared either way.
        if (mReadAllStateDisposable != null && !mReadAllStateDisposable.isDisposed()) {
            mReadAllStateDisposable.dispose();
        }
        mReadAllStateDisposable = null;
    }
}
