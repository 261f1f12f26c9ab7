/*
 * Process-wide entry point that forwards app calls to the RemoteHub transport. The forwarding
 * methods return early when no transport exists; connectDevice logs a warning instead, and isReady
 * reports false. readData, writeData and sendCommand also return when the device has no live
 * heartbeat, so callers get no signal that nothing was sent. readData and writeData differ in the
 * event type stamped on the body and in readData accepting a null body; both go through
 * writeMessage with isArray false.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.proto.ZYEnumDefine;

import remote.message.CameraInfo;
import remote.message.DeviceInfo;
import remote.message.StateInfoData;

import app.connect.ConnectListener;
import app.listener2.TaskListener;

import callback.ActionCallback;
import callback.ScanCallback;

import logging.LogUtil;

public class RemoteController extends RemoteHub {
    /**
     * The holder class is initialized, and INSTANCE built, on the first call to getInstance or
     * get.
     */
    @SuppressLint("StaticFieldLeak")
    public static class SingletonHolder {
        public static final RemoteController INSTANCE = new RemoteController();

        public static RemoteController get() {
            return INSTANCE;
        }
    }

    public static RemoteController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void registerCallback(@Nullable ConnectListener l) {
        // Without a transport the listener is dropped, not kept for a later createService.
        if (isDisconnected()) return;
        service.setCallback(l);
    }

    public void cancelConnect(@NonNull String deviceId) {
        if (isDisconnected()) return;
        service.sendConnectAction(deviceId, ZYEnumDefine.ConnectAction.ConnectActionCanecl);
    }

    public void connectDevice(@NonNull DeviceInfo device) {
        // Needs a transport, a non-empty ip and a port other than -1; in every other case, the
        // no-transport case included, it only logs a warning.
        if (!isDisconnected() && !TextUtils.isEmpty(device.getIp()) && device.getPort() != -1) {
            service.connectTo(device.getPort(), device.getIp());
            return;
        }
        LogUtil.warn("serverDeviceInfo is not correct:%s", device.toString());
    }

    public void disconnectDevice(@NonNull String deviceId) {
        if (isDisconnected()) return;
        // The disconnect action is sent only for a device that is currently connected.
        if (isDeviceConnected(deviceId)) {
            service.sendConnectAction(deviceId, ZYEnumDefine.ConnectAction.ConnectActionDisconnect);
        }
    }

    public boolean isReady() {
        return !isDisconnected() && service.hasActiveConnection();
    }

    public void readData(@NonNull String deviceId, @Nullable StateInfoData body,
                         @Nullable TaskListener reply) {
        if (isDisconnected()) return;
        if (!isDeviceConnected(deviceId)) return;

        // A null body is replaced by a default-initialized one; a supplied body is modified in
        // place by setEventType.
        if (body == null) {
            body = new StateInfoData();
            body.initDefault();
        }
        body.setEventType(ZYEnumDefine.EventTypeAction.EventTypeActionRead);

        service.writeMessage(deviceId, body, false, reply);
    }

    public void unregisterCallback(@Nullable ConnectListener l) {
        if (isDisconnected()) return;
        // The argument is not compared with the current callback; whatever is set is cleared.
        service.setCallback(null);
    }

    public void queryDevice(int what, @Nullable ScanCallback l) {
        if (isDisconnected()) return;
        // Queries always target SERVER_PORT (6060).
        service.queryDevice(RemoteConstants.SERVER_PORT, what, false, l);
    }

    public void sendCommand(@NonNull String deviceId, @NonNull CameraInfo data, @Nullable ActionCallback callback) {
        if (isDisconnected()) return;
        if (!isDeviceConnected(deviceId)) return;

        service.sendCommand(deviceId, data, callback);
    }

    public void setReplyListener(@Nullable TaskListener l) {
        if (isDisconnected()) return;
        service.setReplyListener(l);
    }

    public void startDiscovery() {
        if (isDisconnected()) return;
        service.startDiscovery();
    }

    public void stopDiscovery() {
        if (isDisconnected()) return;
        service.stopDiscovery();
    }

    public void writeData(@NonNull String deviceId, @NonNull StateInfoData body,
                          @Nullable TaskListener reply) {
        if (isDisconnected()) return;
        if (!isDeviceConnected(deviceId)) return;

        body.setEventType(ZYEnumDefine.EventTypeAction.EventTypeActionWrite);

        service.writeMessage(deviceId, body, false, reply);
    }
}
