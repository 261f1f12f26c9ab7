/*
 * Server-side connection listener. Every hook gets the RemoteReceiveData it concerns; onReceive
 * also gets the ConnectData payload, and onActionTimeout gets the ConnectAction that timed out.
 * All hooks have empty defaults, so an implementer overrides only the events it handles.
 */
package com.dorratec.remotetransmitter.callback.connection;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remotetransmitter.RemoteReceiveData;

public interface OnServerConnectionCallback {
    default void onReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData, ConnectData connectData) {
    }

    default void onConnectCancel(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
    }

    default void onConnectAgreeReply(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
    }

    default void onDisConnect(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
    }

    default void onActionTimeout(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData, ZYEnumDefine.ConnectAction action) {
    }
}
