/*
 * Declares the package-private contract for a remote link between devices: connecting,
 * broadcasting and scanning, and exchanging events, state info, raw bytes, UDP messages and
 * heartbeats. Most operations come in overload pairs, one taking client callback types and one
 * taking server callback types or a target device id.
 */
package com.dorratec.remotetransmitter;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteSimpleMessage;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remotetransmitter.callback.OnBroadcastCallback;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.OnScanCallback;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;
import com.dorratec.remotetransmitter.callback.connection.OnServerConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnServerStateInfoCallback;
import com.dorratec.zysocket.udp.message.UdpMessageData;

import java.util.Map;
import java.util.function.Consumer;

interface IRemoteService {

    boolean isConnected();

    /**
     * The no-argument overload takes no device id, while this one names the device to check.
     */
    boolean isConnected(String deviceId);

    boolean isScanning();

    boolean isBroadcasting();

    void requestConnect(int id, String ip);

    void stopConnect();

    void waitConnect();

    /**
     * Broadcast and scan take the same parameters: a repeat count, an interval, a loop flag and a
     * callback for results.
     */
    void broadcast(int times, int interval, boolean loop, OnBroadcastCallback callback);

    void scan(int times, int interval, boolean loop, OnScanCallback callback);

    void stopBroadcast();

    void stopScan();

    Map<String, DeviceInfoData> getConnectedList();

    void sendConnectAction(ZYEnumDefine.ConnectAction action);

    /**
     * Unlike the single-argument form, this overload names a target id and carries an extra string
     * with the action.
     */
    void sendConnectAction(String id, ZYEnumDefine.ConnectAction action, String extra);
    void send(UdpMessageData udpMessage);
    void send(byte[] data);

    /**
     * Add and remove are overloaded on the client and server connection callback types, so a
     * callback must be removed through the overload matching its type.
     */
    void addConnectCallback(OnClientConnectionCallback callback);

    void addConnectCallback(OnServerConnectionCallback callback);

    void removeConnectCallback(OnClientConnectionCallback callback);

    void removeConnectCallback(OnServerConnectionCallback callback);

    void setEventCallback(OnEventCallback callback);

    void sendEvent(EventData eventData, OnEventCallback callback);

    void sendStateInfo(StateInfoData stateInfoData, boolean reply, OnClientStateInfoCallback
            callback);

    /**
     * The server-side form names the target device and takes a received message typed on
     * StateInfoData and RemoteStateInfoMessage, alongside the reply flag.
     */
    void sendStateInfo(String deviceId, StateInfoData stateInfoData, boolean reply,
                       RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> messageData, OnServerStateInfoCallback callback);

    void setOnStateInfoCallback(OnClientStateInfoCallback callback);

    void setOnStateInfoCallback(OnServerStateInfoCallback callback);

    <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessage(RemoteReceiveData<T, X> replyData,
                                                                                Consumer<X> builder);

    <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessageError(RemoteReceiveData<T, X> replyData,
                                                                                     Consumer<X> builder);

    void sendHeartbeat();

    void clear();

}
