/*
 * A singleton facade over ClientService for a remote client that scans for, connects to, reads and
 * controls a peer device. Its constructor routes connection changes into
 * ConnectStateEventObservable and unsolicited state notifications into StateInfoDataObservable, so
 * use cases can listen without holding callbacks of their own. A state read or write builds a
 * StateInfoData request and sends it with a one-off OnClientStateInfoCallback. The relevant field
 * of the reply reaches a ValueCallback through call. Camera and motion commands go out as
 * EventData through sendEvent, with a result callback that ignores both of its arguments.
 */
package com.dorratec.remote.logic.api;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dorratec.remote.logic.ConnectStateEventObservable;
import com.dorratec.remote.logic.StateInfoDataObservable;
import com.dorratec.remote.logic.data.ConnectStateEvent;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.callback.OnScanCallback;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;

import timber.log.Timber;

public class ClientServiceApi {
    /**
     * Instance field initializers run before the constructor body, so mClientService is already
     * set here even though it is declared further down.
     */
    private ClientServiceApi() {
        mClientService.addConnectCallback(new OnClientConnectionCallback() {
            @Override
            public void onConnectAgree() {
                // Turns the peer's agreement to connect into a CONNECTED event for every
                // ConnectStateEventObservable observer.
                ConnectStateEventObservable.getInstance().changeStateInfoData(ConnectStateEvent.CONNECTED);
            }

            @Override
            public void onDisConnect() {
                ConnectStateEventObservable.getInstance().changeStateInfoData(ConnectStateEvent.DISCONNECTED);
            }
        });

        // This long-lived callback ignores replies and forwards only notifications. Each read or
        // write passes its own callback to receive its reply.
        mClientService.setOnStateInfoCallback(new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData stateInfoData) {
            }

            @Override
            public void onReceiveNotify(StateInfoData stateInfoData) {
                StateInfoDataObservable.getInstance().changeStateInfoData(stateInfoData);
            }
        });
    }

    public static ClientServiceApi getInstance() {
        return ClientServiceApi.Holder.INSTANCE;
    }

    public static class Holder {
        private static final ClientServiceApi INSTANCE = new ClientServiceApi();
    }


    /**
     * The ClientService singleton that every method here delegates to.
     */
    private final ClientService mClientService = ClientService.getInstance();

    /**
     * This is the shared reply path: it logs the value and forwards it, and drops it when callback
     * is null.
     */
    private <T> void call(@Nullable ValueCallback<T> callback, @Nullable T t) {
        Timber.d("收到回复, %s", t);

        if (callback != null) {
            callback.call(t);
        }
    }

    public void addConnectCallback(OnClientConnectionCallback callback) {
        mClientService.addConnectCallback(callback);
    }

    public void removeConnectCallback(OnClientConnectionCallback callback) {
        mClientService.removeConnectCallback(callback);
    }

    public void scan(int timeoutSec, OnScanCallback callback) {
        Timber.d("scan, 开始扫描");
        mClientService.scan(timeoutSec, callback);
    }

    public void stopScan() {
        Timber.d("stopScan, 主动停止扫描");
        mClientService.stopScan();
    }

    public void connect(DeviceInfoData deviceInfoData) {
        Timber.d("connect, 连接: %s", deviceInfoData);
        mClientService.connect(deviceInfoData);
    }

    public void cancelConnect() {
        Timber.d("cancelConnect, 主动取消连接");
        mClientService.cancelConnect();
    }

    /**
     * This check also gates readAllState.
     */
    public boolean isConnected() {
        return mClientService.isConnected();
    }

    public void disConnect() {
        Timber.d("disConnect, 断开连接");
        mClientService.disConnect();
    }

    public DeviceInfoData getDeviceInfo() {
        return mClientService.readDeviceInfo();
    }

    public DeviceInfoData getServerDeviceInfo() {
        return mClientService.getServerDeviceInfo();
    }

    /**
     * 读取状态机所有状态信息
     *
     * @param callback 回调
     */
    public void readAllState(@Nullable ValueCallback<StateInfoData> callback) {

        Timber.d("readAllState, 读取所有当前状态");
        // When not connected, the method returns without ever calling callback, so a caller
        // waiting on it gets no reply. The other read and write methods send without this check.
        if (!isConnected()) {
            Timber.d("状态未连接,导致读取失败");
            return;
        }

        mClientService.readStateInfo(null, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData stateInfoData) {
                call(callback, stateInfoData);
            }

            @Override
            public void onReceiveNotify(StateInfoData stateInfoData) {
            }
        });
    }

    /**
     * 读取状态机所有状态信息，并通知状态改变
     *
     * @param callback 回调
     */
    public void readAllStateAndNotify(@Nullable ValueCallback<StateInfoData> callback) {
        // The reply is published to StateInfoDataObservable first, so observers update before the
        // caller's callback runs. If readAllState returns early, neither happens.
        readAllState(data -> {
            StateInfoDataObservable.getInstance().changeStateInfoData(data);
            call(callback, data);
        });
    }

    /**
     * 读取状态机所有状态信息，并通知状态改变
     */
    public void readAllStateAndNotify() {
        readAllStateAndNotify(null);
    }

    /**
     * 读取稳定器电量
     *
     * @param callback 回调
     */
    public void readStabilizerBattery(@Nullable ValueCallback<Pair<Boolean, Integer>> callback) {
        Timber.d("readStabilizerBattery, 读取稳定器电量");
        // The request carries only the stabilizer-battery field, and the getStabilizerBattery pair
        // from the reply goes to callback.
        StateInfoData stateInfoData = new StateInfoData();
        stateInfoData.setStabilizerBattery(false, 0);

        mClientService.readStateInfo(stateInfoData, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData stateInfoData) {
                call(callback, stateInfoData.getStabilizerBattery());
            }

            @Override
            public void onReceiveNotify(StateInfoData stateInfoData) {
            }
        });
    }

    /**
     * 手机电量
     *
     * @param callback 回调
     */
    public void readStabilizerPhoneBattery(@Nullable ValueCallback<Pair<Boolean, Integer>> callback) {
        Timber.d("readStabilizerPhoneBattery, 读取手机电量");
        // This follows the same pattern as readStabilizerBattery, but for the phone-battery field.
        StateInfoData stateInfoData = new StateInfoData();
        stateInfoData.setPhoneBattery(false, 0);

        mClientService.readStateInfo(stateInfoData, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData stateInfoData) {
                call(callback, stateInfoData.getPhoneBattery());
            }

            @Override
            public void onReceiveNotify(StateInfoData stateInfoData) {
            }
        });
    }

    /**
     * 设置变焦参数
     *
     * @param zoom zoom
     * @param callback 回调
     */
    public void setZoom(final float zoom, @Nullable ValueCallback<Float> callback) {
        Timber.d("setZoom, 设置变焦参数,zoom: %s", zoom);

        // Only the zoom field is written. The callback gets the zoom value carried in the reply
        // rather than the requested one.
        StateInfoData stateInfoData = new StateInfoData();
        stateInfoData.setCameraCurrentZoom(zoom);

        mClientService.writeStateInfo(stateInfoData, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveReply(StateInfoData stateInfoData) {
                call(callback, stateInfoData.getCameraCurrentZoom());
            }

            @Override
            public void onReceiveNotify(StateInfoData stateInfoData) {
            }
        });
    }

    public void capture() {
        Timber.d("capture, 点击拍摄");
        EventData eventData = new EventData();
        eventData.setCapture();
        // This is fire-and-forget: the result lambda ignores both arguments, so the caller learns
        // no outcome.
        mClientService.sendEvent(eventData, (data1, data2) -> {
        });
    }

    public void switchCamera() {
        Timber.d("switchCamera, 切换摄像头");
        EventData eventData = new EventData();
        eventData.setSwitchCamera();
        mClientService.sendEvent(eventData, (data1, data2) -> {
        });
    }

    /**
     * @param moveDirection moveDirection
     * @param value         value
     */
    public void moveDirection(String moveDirection, float value) {
        Timber.d("setMoveDirection, 移动, moveDirection: %s, value: %s", moveDirection, value);
        EventData eventData = new EventData();
        // The direction name is passed through unchecked, while move uses the names "yaw", "pitch"
        // and "roll".
        eventData.addMoveDirection(moveDirection, value);
        mClientService.sendEvent(eventData, (data1, data2) -> {
        });
    }

    /**
     * @param yaw   yaw value 为NULL不传
     * @param pitch pitch value 为NULL不传
     * @param roll  roll value 为NULL不传
     */
    public void move(Float yaw, Float pitch, Float roll) {
        Timber.d("setMoveDirection, 移动, yaw: %s, pitch: %s, roll: %s", yaw, pitch, roll);
        EventData eventData = new EventData();

        // Each axis is added only when it is non-null. For example, move(5f, null, null) sends a
        // single "yaw" entry, and an all-null call still sends an EventData with no axes.
        if (yaw != null) {
            eventData.addMoveDirection("yaw", yaw);
        }
        if (pitch != null) {
            eventData.addMoveDirection("pitch", pitch);
        }
        if (roll != null) {
            eventData.addMoveDirection("roll", roll);
        }

        mClientService.sendEvent(eventData, (data1, data2) -> {
        });
    }
}
