/*
 * Owns the connection lifecycle to the remote camera and exposes it as LiveData: connectedLiveData
 * says whether a link exists, and connectEvent follows one attempt from CONNECTING to agree,
 * reject, fail, timeout or cancel. connect marks the attempt, starts a ten-second timer and asks
 * the shared CameraClient to connect; the registered listener's callbacks then settle the attempt,
 * and each outcome handler acts only while the attempt is still CONNECTING. readAllState
 * separately fetches a full state snapshot through an RxJava chain with delay and retries and
 * publishes it on the main thread. Device type checks compare the connected device's app name with
 * fixed keys.
 */
package app.camera.control;

import app.livedata.LiveDataSetter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import camera.remote.CameraClient;

import com.dorratec.common.util.TimerTaskUtil;
import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remote.logic.IUseCase;
import com.dorratec.remote.logic.data.ConnectEvent;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import logging2.Logger2;

/**
 * <p>连接用例</p>
 */
public class ConnectUseCase implements IUseCase {
    /**
     * <p>云台状态信息</p>
     */
    public final MutableLiveData<StateInfoData> stateLiveData = new MutableLiveData<>();
    /**
     * <p>连接的设备事件</p>
     */
    public MutableLiveData<ConnectEvent> connectEvent = new MutableLiveData<>(ConnectEvent.NONE);
    /**
     * <p>设备连接状态</p>
     */
    public final MutableLiveData<Boolean> connectedLiveData;
    /**
     * <p>设备连接监听器</p>
     */
    public final OnClientConnectionCallback connectListener;
    /**
     * <p>相机设备</p>
     */
    public final CameraClient deviceManager;
    /**
     * <p>当前连接的云台</p>
     */
    @Nullable
    public DeviceInfoData connectedDevice;
    /**
     * <p>读取数据</p>
     */
    public Disposable readStateDisposable;
    /**
     * <p>连接定时器</p>
     */
    public TimerTaskUtil.Task connectTimer;

    /**
     * Disposes a pending read if any and clears the handle; with nothing pending it does nothing.
     */
    public void disposeReadState() {
        if (readStateDisposable != null && !readStateDisposable.isDisposed()) {
            readStateDisposable.dispose();
        }

        readStateDisposable = null;
    }

    /**
     * Picks up an existing connection and registers the listener right away. onCleared() must be
     * called to remove it.
     */
    public ConnectUseCase() {
        // An already open link is adopted as the connected device, and connectedLiveData below
        // starts from the client's current state.
        this.deviceManager = CameraClient.SingletonHolder.getInstance();
        if (deviceManager.isConnected()) {
            connectedDevice = deviceManager.getDevice();
            Logger2.info("已经连接上设备， %s", connectedDevice);
        } else {
            Logger2.info("没有连接设备");
        }
        this.connectListener = new OnClientConnectionCallback() {
            @Override
            public void onError(@Nullable String transport, @Nullable Throwable e, int errorCode) {
                Logger2.info("连接监听错误, onError: %s", transport);
                onConnectFailed();
            }

            @Override
            public void onConnectAgree() {
                Logger2.info("对方同意连接");
                onRemoteAgreed();
            }

            @Override
            public void onDisConnect() {
                Logger2.info("对方断开连接");
                onRemoteDisconnected();
            }

            @Override
            public void onActionTimeout(@NonNull ZYEnumDefine.ConnectAction connectAction) {
                Logger2.info("连接监听超时, action: %s", connectAction);
                // Routed through handleConnectAction, so only a timeout of the connect action
                // counts as a failure.
                handleConnectAction(connectAction);
            }

            @Override
            public void onConnectReject(String rejectReason) {
                Logger2.info("对方拒绝连接, rejectReason: %s", rejectReason);
                onRemoteRejected(rejectReason);
            }
        };
        // Assigned before the listener is registered, so a callback arriving at once already finds
        // it set.
        this.connectedLiveData = new MutableLiveData<>(deviceManager.isConnected());
        startListening();
    }

    public boolean isNotStacam() {
        // Any device that is not Stacam counts, including the empty key when nothing is connected.
        return isZycami() || isOtherDevice();
    }

    /**
     * 当前设备是否为Stacam
     *
     * @return 是否Stacam
     */
    public boolean isStacam() {
        // getDeviceKey gives "" with no device, so this and isZycami are false then and
        // isOtherDevice is true.
        return TextUtils.equals(getDeviceKey(), "stacam");
    }

    /**
     * 当前设备是否为Zycami
     *
     * @return 是否Zycami
     */
    public boolean isZycami() {
        return TextUtils.equals(getDeviceKey(), "zycami");
    }

    public static boolean isZycamiApp(String deviceKey) {
        return TextUtils.equals(deviceKey, "zycami");
    }

    public static boolean isStacamApp(String deviceKey) {
        return TextUtils.equals(deviceKey, "stacam");
    }

    /**
     * <p>是否连接了其他设备</p>
     *
     * @return 是否连接了其他设备
     */
    public boolean isOtherDevice() {
        return !isStacam() && !isZycami();
    }


    public boolean isConnected() {
        // A null LiveData value reads as disconnected.
        Boolean value = this.connectedLiveData.getValue();
        if (value != null) {
            return value;
        }
        return false;
    }

    /**
     * <p>是否在连接中</p>
     *
     * @return 是否连接中
     */
    public boolean isConnecting() {
        // Only CONNECTING counts; every settled outcome, including NONE, reads as not connecting.
        return connectEvent.getValue() == ConnectEvent.CONNECTING;
    }

    /**
     * <p>读取所有状态</p>
     */
    public void readAllState() {
        // A read still running is disposed first so only one snapshot read is active.
        disposeReadState();
        Logger2.info("readAllStateAndNotify");
        // Successful results arrive 500 ms late; up to three retries follow an error, giving at
        // most four reads, subscribed on the io scheduler and observed on the main thread.
        Observable.create(new ConnectStateObservable())
                .delay(500, TimeUnit.MILLISECONDS)
                .retry(3, Functions.alwaysTrue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StateInfoData>() {
                    public StateInfoData stateInfo;

                    @Override
                    public void onNext(@NonNull StateInfoData stateInfoData) {
                        Logger2.info("readAllStateAndNotify, onNext: %s", stateInfoData);
                        // Only the latest state is kept and published on completion; the source
                        // emits one value before completing.
                        stateInfo = stateInfoData;
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the handle marks that no read is pending.
                        readStateDisposable = null;
                        Logger2.info("readAllStateAndNotify, onComplete");
                        LiveDataSetter.setValueOnMainOrExecute(stateLiveData, stateInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        readStateDisposable = null;
                        Logger2.error(e, "readAllStateAndNotify, onError");
                        // When every attempt fails nothing is published, so stateLiveData keeps
                        // its previous snapshot.
                        Logger2.info("获取数据失败");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so disposeReadState and onCleared can cancel this read.
                        readStateDisposable = d;
                    }
                });
    }

    public final void startListening() {
        deviceManager.registerConnectionCallback(connectListener);
    }

    public final void startConnectTimer() {
        // An earlier timer is cancelled first so only one runs per attempt.
        cancelConnectTimer();
        // After 10000 ms, if the attempt is still CONNECTING, a timeout is reported and the
        // client's connect is cancelled; if an answer already settled it, the timer does nothing.
        connectTimer = TimerTaskUtil.timerRx(10000, () -> {
            if (isConnecting()) {
                onConnectTimeout();
                deviceManager.cancelConnect();
            }
        });
    }

    public final void stopListening() {
        deviceManager.unregisterConnectionCallback(connectListener);
    }

    public final void cancelConnectTimer() {
        TimerTaskUtil.cancelTask(connectTimer);
        connectTimer = null;
    }

    @Override
    public void onCleared() {
        stopListening();
        disposeReadState();
    }

    /**
     * <p>取消连接</p>
     */
    public void cancelConnect() {
        // Does nothing unless an attempt is in progress; setValue must be called on the main
        // thread.
        if (isConnecting()) {
            deviceManager.cancelConnect();
            connectEvent.setValue(ConnectEvent.CONNECT_CANCEL);
        }
    }

    /**
     * <p>连接设备</p>
     *
     * @param device 设备
     */
    public void connect(DeviceInfoData device) {
        // A null device is only logged and produces no event.
        if (device == null) {
            Logger2.info("设备不存在");
        } else {
            // A second call during an attempt is ignored, and connectedDevice keeps the first
            // device.
            if (this.isConnecting()) {
                Logger2.info("正在连接中");
                return;
            }
            // Recorded before the link exists, so device type checks reflect the target during the
            // attempt.
            this.connectedDevice = device;
            Logger2.info("发起连接， %s", device);
            // The CONNECTING event and the timer are set before the client is asked, so a fast
            // callback already sees the attempt in progress.
            connectEvent.setValue(ConnectEvent.CONNECTING);
            startConnectTimer();
            deviceManager.connect(device);
        }
    }

    /**
     * <p>断开连接</p>
     */
    public void disconnect() {
        // Only asks the client; connectedLiveData changes when the listener reports the
        // disconnect.
        CameraClient.SingletonHolder.getInstance().disconnect();
    }

    @NonNull
    public String getDeviceKey() {
        DeviceInfoData device = connectedDevice;
        // A missing device and a missing app name both give "".
        String key = device != null ? device.getAppName() : null;
        return key != null ? key : "";
    }

    /**
     * @return 最新的连接事件
     */
    public LiveData<ConnectEvent> getConnectEvent() {
        return connectEvent;
    }

    /**
     * @return 设备连接状态
     */
    public LiveData<Boolean> getConnectedLiveData() {
        return connectedLiveData;
    }

    /**
     * @return 当前连接的设备
     */
    @Nullable
    public DeviceInfoData getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * <p>对象状态</p>
     *
     * @return 状态信息
     */
    public LiveData<StateInfoData> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * <p>读取全部状态, 成功时发送给订阅者并结束</p>
     *
     * @param emitter 事件
     */
    public static void subscribeConnectEvents(ObservableEmitter<StateInfoData> emitter) {
        // Each call issues one read; tryOnError keeps an error from reaching the global RxJava
        // handler once the subscriber is disposed.
        CameraClient.SingletonHolder.getInstance().readAllStateAndStore(state -> {
            // Null or failed reads signal an error, so the caller's retry can read again.
            if (state != null && state.getErrorCode() == ZYEnumDefine.ErrorCode.ErrorCodeNon) {
                emitter.onNext(state);
                emitter.onComplete();
            } else {
                emitter.tryOnError(new IllegalStateException("readAllState failed: " + state));
            }
        });
    }

    /**
     * <p>远程设备同意链接</p>
     */
    public final void onRemoteAgreed() {
        // An agree marks the link up even when no attempt is tracked, such as after a timeout;
        // CONNECTED_AGREE is emitted only if the attempt is still pending.
        if (!isConnected()) {
            LiveDataSetter.setValueOnMainOrExecute(connectedLiveData, true);
        }
        if (isConnecting()) {
            cancelConnectTimer();
            LiveDataSetter.setValueOnMainOrExecute(connectEvent, ConnectEvent.CONNECTED_AGREE);
        }
    }

    /**
     * <p>远程设备断开连接</p>
     */
    public final void onRemoteDisconnected() {
        // Only connectedLiveData changes; connectEvent keeps its last value.
        if (isConnected()) {
            LiveDataSetter.setValueOnMainOrExecute(connectedLiveData, false);
        }
    }

    /**
     * <p>连接失败</p>
     */
    public final void onConnectFailed() {
        if (isConnecting()) {
            cancelConnectTimer();
            LiveDataSetter.setValueOnMainOrExecute(connectEvent, ConnectEvent.CONNECT_FAIL);
        }
    }

    /**
     * <p>远程设备拒绝连接</p>
     *
     * @param rejectReason 原因
     */
    public final void onRemoteRejected(@Nullable String rejectReason) {
        if (!isConnecting()) return;
        // Only the reason "UserReject" ends the attempt; other reasons leave it CONNECTING until
        // the timer or another callback settles it.
        if (TextUtils.equals(rejectReason, "UserReject")) {
            cancelConnectTimer();
            LiveDataSetter.setValueOnMainOrExecute(connectEvent, ConnectEvent.CONNECTED_REJECT);
        }
    }

    /**
     * <p>远程设备连接超时</p>
     */
    public final void onConnectTimeout() {
        if (isConnecting()) {
            LiveDataSetter.setValueOnMainOrExecute(connectEvent, ConnectEvent.CONNECTED_TIMEOUT);
        }
    }

    /**
     * <p>处理连接事件</p>
     *
     * @param action 事件
     */
    public final void handleConnectAction(ZYEnumDefine.ConnectAction action) {
        switch (action) {
            // A timed-out connect action counts as a failure; timeouts of other actions are only
            // logged.
            case ConnectActionConnect:
                onConnectFailed();
                break;
            default:
                break;
        }
    }

}
