/*
 * Receive listener with one hook per protocol message kind: device info, connect, heartbeat, state
 * info and event. Each hook takes a RemoteReceiveData typed with the matching data and message
 * classes, so an implementer gets a typed payload without casting. Every hook has an empty default
 * body, so an implementer overrides only the kinds it handles and the rest are dropped without
 * effect.
 */
package com.dorratec.remotetransmitter.callback;

import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.HeartbeatData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remoteprotocol.message.RemoteDeviceInfoMessage;
import com.dorratec.remoteprotocol.message.RemoteEventMessage;
import com.dorratec.remoteprotocol.message.RemoteHeartbeatMessage;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remotetransmitter.RemoteReceiveData;

public interface OnRemoteReceiveCallback {
    default void onDeviceInfoDataReceive(RemoteReceiveData<DeviceInfoData, RemoteDeviceInfoMessage> receiveData) {
    }

    default void onConnectDataReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
    }

    default void onHeartbeatInfoDataReceive(RemoteReceiveData<HeartbeatData, RemoteHeartbeatMessage> receiveData) {
    }

    default void onStateInfoDataReceive(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData) {
    }

    default void onEventDataReceive(RemoteReceiveData<EventData, RemoteEventMessage> receiveData) {
    }
}
