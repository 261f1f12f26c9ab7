/*
 * Shared instance, reached through getInstance, that forwards requests to the connection service
 * inherited from RemoteHub. Each method first checks isDisconnected and returns silently if it is
 * true. Calls aimed at one connected device also require isDeviceConnected for that id. The
 * notify, read and write methods set an action type on the StateInfoData before sending it as an
 * event; read and write also pass the original request message.
 */
package app.remote;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.proto.ZYEnumDefine;

import app.connect.StateListener;
import app.listener2.TaskCallback;
import app.protocol.ActionCallback;
import app.protocol.RequestCallback;
import frame.HeartbeatFrame;
import remote.message.StateInfoData;

public class RemoteClient extends RemoteHub {

    /**
     * Returns the same object as Holder.INSTANCE; the holder class, and so the instance, is
     * initialized on first access.
     */
    public static RemoteClient getInstance() {
        return Holder.INSTANCE;
    }

    public void stopSession() {
        if (isDisconnected()) return;
        service.stopSession();
    }

    /**
     * 读取客户端指令
     *
     * @param callback 回调
     */
    public void sendCommand(@Nullable StateListener callback) {
        if (isDisconnected()) return;
        service.sendCommand(callback);
    }

    /**
     * 同意客户端连接
     */
    public void agreeConnect(@NonNull String deviceId) {
        // Accept and reject skip the isDeviceConnected check that disconnect makes, so they are
        // not blocked for a device that is not yet connected.
        if (isDisconnected()) return;
        service.sendConnectAction(deviceId, ZYEnumDefine.ConnectAction.ConnectActionAgree, null);
    }

    public void sendRequest(int reqType, @NonNull RequestCallback callback) {
        if (isDisconnected()) return;
        // Sends with the fixed value 6060 and the flag false; only the request type comes from the
        // caller.
        service.sendRequest(6060, reqType, false, callback);
    }

    /**
     * 断开与指定客户端连接
     *
     * @param deviceId 设备ID
     */
    public void disconnect(@NonNull String deviceId) {
        if (isDisconnected() || !isDeviceConnected(deviceId)) return;
        service.sendConnectAction(deviceId, ZYEnumDefine.ConnectAction.ConnectActionDisconnect, null);
    }

    public boolean isConnected() {
        // The hub check short-circuits, so the service is not asked while the hub reports
        // disconnected.
        return !isDisconnected() && service.isConnected();
    }

    public void sendNotify(@NonNull String deviceId, @NonNull StateInfoData info) {
        if (isDisconnected() || !isDeviceConnected(deviceId)) return;
        // The caller's StateInfoData is changed in place; the new action stays on that object
        // after the call.
        info.setAction(ZYEnumDefine.EventTypeAction.EventTypeActionNoti);
        service.sendEvent(deviceId, info, false, null, null);
    }

    /**
     * 拒绝客户端连接
     *
     * @param deviceId 设备ID
     * @param userId   用户ID
     */
    public void rejectConnect(@NonNull String deviceId, @NonNull String userId) {
        if (isDisconnected()) return;
        service.sendConnectAction(deviceId, ZYEnumDefine.ConnectAction.ConnectActionReject, userId);
    }

    /**
     * 主动向客户端请求状态信息
     *
     * @param callback 回调
     */
    public void requestState(@Nullable StateListener callback) {
        if (isDisconnected()) return;
        service.requestState(callback);
    }

    /**
     * 发送指定属性值给客户端
     *
     * @param deviceId 设备ID
     * @param readMsg  请求来的原始消息
     * @param info     状态信息
     */
    public void readProperty(@NonNull String deviceId, @NonNull DeviceMessage<StateInfoData,
            HeartbeatFrame> readMsg, @NonNull StateInfoData info) {
        if (isDisconnected() || !isDeviceConnected(deviceId)) return;
        // readProperty and writeProperty differ only in this action value; both send with the flag
        // true and the request message.
        info.setAction(ZYEnumDefine.EventTypeAction.EventTypeActionRead);
        service.sendEvent(deviceId, info, true, readMsg, null);
    }

    /**
     * 写入指定属性值给客户端，并告知客户端
     *
     * @param deviceId 设备ID
     * @param readMsg  请求来的原始消息
     * @param info     状态信息
     */
    public void writeProperty(@NonNull String deviceId, @NonNull DeviceMessage<StateInfoData,
            HeartbeatFrame> readMsg, @NonNull StateInfoData info) {
        if (isDisconnected() || !isDeviceConnected(deviceId)) return;
        info.setAction(ZYEnumDefine.EventTypeAction.EventTypeActionWrite);
        service.sendEvent(deviceId, info, true, readMsg, null);
    }

    /**
     * 监听客户端发来的事件
     *
     * @param listener 回调
     */
    public void setEventListener(@Nullable ActionCallback listener) {
        // A listener set while disconnected is dropped, not stored, so registration has to happen
        // after connecting.
        if (isDisconnected()) return;
        service.setEventListener(listener);
    }

    public void setInfoListener(@Nullable TaskCallback listener) {
        if (isDisconnected()) return;
        service.setTaskListener(listener);
    }

    @SuppressLint("StaticFieldLeak")
    public static class Holder {
        public static final RemoteClient INSTANCE = new RemoteClient();

        public static RemoteClient getInstance() {
            return INSTANCE;
        }
    }

    public void resume() {
        // Resume and pause are likewise ignored while disconnected.
        if (isDisconnected()) return;
        service.resumeSession();
    }

    public void pause() {
        if (isDisconnected()) return;
        service.pauseSession();
    }
}
