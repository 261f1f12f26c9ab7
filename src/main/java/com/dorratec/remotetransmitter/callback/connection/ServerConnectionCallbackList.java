/*
 * Holds server connection listeners and relays connect-message events to them. Each send method
 * posts one task through DatagramSocketUtil.postMain, and that task calls the matching hook on
 * every listener with the same RemoteReceiveData.
 */
package com.dorratec.remotetransmitter.callback.connection;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remotetransmitter.RemoteReceiveData;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import java.util.ArrayList;
import java.util.List;

public class ServerConnectionCallbackList {
    /**
     * A plain ArrayList keeps duplicates, so a listener added twice is notified twice, and remove
     * drops only its first occurrence.
     */
    private final List<OnServerConnectionCallback> mCallbackList = new ArrayList<>();

    public ServerConnectionCallbackList() {
    }

    /**
     * A null listener is ignored rather than stored.
     */
    public void addOnConnectionCallback(OnServerConnectionCallback callback) {
        if (callback == null) {
            return;
        }
        mCallbackList.add(callback);
    }

    public void removeOnConnectionCallback(OnServerConnectionCallback callback) {
        if (callback == null) {
            return;
        }
        mCallbackList.remove(callback);
    }

    public void clear() {
        mCallbackList.clear();
    }

    public void sendOnReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData, ConnectData connectData) {
        // The list is read when the posted task runs, so listeners added or removed before then
        // decide who is notified.
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onReceive(receiveData, connectData)));
    }

    public void sendOnConnectCancel(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onConnectCancel(receiveData)));
    }

    /**
     * This method maps to onConnectAgreeReply even though its name has no "On" prefix.
     */
    public void sendConnectAgreeReply(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onConnectAgreeReply(receiveData)));
    }

    public void sendOnDisConnect(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onDisConnect(receiveData)));
    }

    public void sendOnActionTimeout(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData, ZYEnumDefine.ConnectAction action) {
        DatagramSocketUtil.postMain(() -> mCallbackList.forEach(callback -> callback.onActionTimeout(receiveData, action)));
    }
}
