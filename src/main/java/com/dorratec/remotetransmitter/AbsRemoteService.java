package com.dorratec.remotetransmitter;

import androidx.annotation.NonNull;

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

/**
 * 通信Service 抽象父类
 */
abstract class AbsRemoteService implements IRemoteService {

    /**
     * Every method here is an empty default; a subclass that does not override one silently
     * ignores the call.
     */
    @Override
    public void stopConnect() {

    }

    @Override
    public void waitConnect() {

    }

    @Override
    public void sendConnectAction(ZYEnumDefine.ConnectAction action) {

    }

    @Override
    public void sendConnectAction(String targetIp, ZYEnumDefine.ConnectAction action, String id) {

    }

    /**
     * By default no IP is ever reported as connected.
     */
    @Override
    public boolean isConnected(String targetIp) {
        return false;
    }

    @Override
    public void addConnectCallback(@NonNull OnClientConnectionCallback callback) {

    }

    @Override
    public void addConnectCallback(@NonNull OnServerConnectionCallback callback) {

    }

    @Override
    public void removeConnectCallback(@NonNull OnClientConnectionCallback callback) {

    }

    @Override
    public void removeConnectCallback(@NonNull OnServerConnectionCallback callback) {

    }

    @Override
    public boolean isConnected() {
        return false;
    }

    /**
     * The default returns null rather than an empty map, so callers must check for null.
     */
    @Override
    public Map<String, DeviceInfoData> getConnectedList() {
        return null;
    }

    @Override
    public void setEventCallback(OnEventCallback callback) {

    }

    /**
     * The default never invokes the callback, so a caller waiting on it gets no reply.
     */
    @Override
    public void sendEvent(EventData eventData, OnEventCallback callback) {

    }

    @Override
    public void setOnStateInfoCallback(OnClientStateInfoCallback stateInfoCallback) {

    }

    @Override
    public void setOnStateInfoCallback(OnServerStateInfoCallback stateInfoCallback) {

    }

    @Override
    public void sendStateInfo(StateInfoData sendData, boolean broadcast, OnClientStateInfoCallback callback) {

    }

    @Override
    public void sendStateInfo(String targetIp, StateInfoData sendData, boolean broadcast, RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> message, OnServerStateInfoCallback callback) {

    }

    @Override
    public void sendHeartbeat() {

    }

    @Override
    public void stopScan() {

    }

    @Override
    public void scan(int commandPort, int timeout, boolean isFuzzy, OnScanCallback onScanCallback) {

    }

    /**
     * Defaults report idle, so a caller polling isScanning or isBroadcasting stops at once.
     */
    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public void broadcast(int commandPort, int timeOut, boolean isFuzzy, OnBroadcastCallback onBroadcastCallback) {

    }

    @Override
    public boolean isBroadcasting() {
        return false;
    }

    @Override
    public void stopBroadcast() {

    }

    @Override
    public void requestConnect(int recivePort, String clientIp) {

    }

    /**
     * Neither reply default calls the consumer, so no reply message is built or sent.
     */
    @Override
    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessage(RemoteReceiveData<T, X> data, Consumer<X> consumer) {

    }

    @Override
    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessageError(RemoteReceiveData<T, X> data, Consumer<X> consumer) {

    }

    @Override
    public void clear() {

    }

    /**
     * Both send overloads drop the data when not overridden.
     */
    @Override
    public void send(byte[] sendData) {

    }

    @Override
    public void send(UdpMessageData messageData) {

    }


}
