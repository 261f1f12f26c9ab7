/*
 * A process-wide client facade that forwards scanning, connection, event and state-info calls to
 * the mService held by its parent. The connection callbacks and the state-info callback are also
 * stored here, so start() can hand them to each newly started service and registrations made
 * before start are not lost. connect remembers the chosen server until stop clears it. Events and
 * state-info requests are sent only while isConnected() is true.
 */
package com.dorratec.remotetransmitter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.OnScanCallback;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientService extends RemoteService {
    private DeviceInfoData mServerDeviceInfo;
    /**
     * 注册过的回调，每次start都交给新建的连接
     */
    private final List<OnClientConnectionCallback> mConnectCallbacks = new CopyOnWriteArrayList<>();
    private OnClientStateInfoCallback mStateInfoCallback;

    @Override
    public void start() {
        super.start();
        // This runs after super.start(), so the stored callbacks reach the service that mService
        // holds once started; a callback added twice is registered twice.
        mConnectCallbacks.forEach(mService::addConnectCallback);
        // Passes null when no state-info callback has ever been set.
        mService.setOnStateInfoCallback(mStateInfoCallback);
    }

    private static class ServiceHolder {
        /**
         * This is the holder idiom: the instance is built when ServiceHolder is first loaded,
         * which the JVM does once, under its class-initialization lock.
         */
        private final static ClientService INSTANCE = new ClientService();
    }

    public static ClientService getInstance() {
        return ServiceHolder.INSTANCE;
    }

    /**
     * 扫描所有的设备
     *
     * @param timeout  扫描超时时间
     * @param callback 扫描回调
     */
    public void scan(int timeout, OnScanCallback callback) {
        // The public methods here return early, doing nothing, when assertNull() is true; the
        // callbacks are kept for the service that start() builds.
        if (assertNull()) return;
        // Scans on BROADCAST_SCAN_PORT with fuzzy matching turned off.
        mService.scan(Constant.BROADCAST_SCAN_PORT, timeout, false, callback);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        if (assertNull()) return;
        mService.stopScan();
    }

    /**
     * 是否正在扫描
     *
     * @return true:正在扫描 false:没有扫描
     */
    public boolean isScanning() {
        if (assertNull()) return false;
        return mService.isScanning();
    }

    /**
     * 添加连接回调
     *
     * @param callback 连接回调
     */
    public void addConnectCallback(@NonNull OnClientConnectionCallback callback) {
        // The callback is stored before the assertNull check, so a callback added before start is
        // still attached by the next start.
        mConnectCallbacks.add(callback);
        if (assertNull()) return;
        mService.addConnectCallback(callback);
    }

    /**
     * 移除连接回调
     *
     * @param callback 连接回调
     */
    public void removeConnectCallback(@NonNull OnClientConnectionCallback callback) {
        // Removes only one stored occurrence, so a callback that was added twice stays registered
        // once.
        mConnectCallbacks.remove(callback);
        if (assertNull()) return;
        mService.removeConnectCallback(callback);
    }

    /**
     * 通知服务端准备连接
     */

    public void connect(@NonNull DeviceInfoData serverDeviceInfo) {
        if (assertNull()) return;
        // Without an IP, or with a receive port of -1, the call does nothing and the previous
        // server info is kept.
        if (TextUtils.isEmpty(serverDeviceInfo.getIp())) return;
        if (serverDeviceInfo.getLocalRecPort() == -1) return;
        // The server info is recorded before the request goes out and is kept until stop, whether
        // or not the connection succeeds.
        this.mServerDeviceInfo = serverDeviceInfo;
        mService.requestConnect(serverDeviceInfo.getLocalRecPort(), serverDeviceInfo.getIp());
    }

    /**
     * 取消连接
     */
    public void cancelConnect() {
        if (assertNull()) return;

        // Unlike disConnect, this action is sent without checking isConnected().
        mService.sendConnectAction(ZYEnumDefine.ConnectAction.ConnectActionCanecl);
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        if (assertNull()) return;
        if (isConnected()) {
            mService.sendConnectAction(ZYEnumDefine.ConnectAction.ConnectActionDisconnect);
        }
    }

    public boolean isConnected() {
        if (assertNull()) return false;
        return mService.isConnected();
    }

    /**
     * 发送事件
     *
     * @param eventData 事件数据
     * @param callback  事件回调
     */
    public void sendEvent(EventData eventData, OnEventCallback callback) {
        if (assertNull()) return;
        // When not connected, the event is dropped and callback is never called.
        if (!isConnected()) return;
        mService.sendEvent(eventData, callback);
    }

    /**
     * 状态信息回调接收
     *
     * @param callback 回调
     */
    public void setOnStateInfoCallback(OnClientStateInfoCallback callback) {
        mStateInfoCallback = callback;
        if (assertNull()) return;
        mService.setOnStateInfoCallback(callback);
    }

    /**
     * 写入属性
     *
     * @param sendData 数据
     * @param callback 回调
     */
    public void writeStateInfo(StateInfoData sendData, OnClientStateInfoCallback callback) {
        if (assertNull()) return;
        if (!isConnected()) return;
        // This changes the action type on the caller's own sendData object; broadcast is passed as
        // false.
        sendData.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionWrite);
        mService.sendStateInfo(sendData, false, callback);
    }

    public void readStateInfo(StateInfoData paramData, OnClientStateInfoCallback callback) {
        if (assertNull()) return;
        if (!isConnected()) return;
        // A null paramData is replaced by a new StateInfoData with initAllParams applied.
        if (paramData == null) {
            paramData = new StateInfoData();
            paramData.initAllParams();
        }
        paramData.setActionType(ZYEnumDefine.EventTypeAction.EventTypeActionRead);
        mService.sendStateInfo(paramData, false, callback);
    }

    public DeviceInfoData getServerDeviceInfo() {
        return mServerDeviceInfo;
    }

    @Override
    public void stop() {
        super.stop();
        // Cleared after super.stop(), so getServerDeviceInfo returns null until the next connect.
        mServerDeviceInfo = null;
    }
}
