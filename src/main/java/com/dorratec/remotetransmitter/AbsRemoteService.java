/*
 * Base class for the remote services. It sends requests that need a reply, resends them until they
 * are answered, and routes incoming data either to the request it answers or to mTransmitter. Each
 * request sits in mPendingRequests with its message, its wrapped callback and the Disposable of
 * its resend stream. Both the reply path and the timeout path act only when their remove succeeds,
 * so a request is answered or timed out at most once. send does nothing here, so request and
 * replyMessage transmit only through a subclass's send(UdpMessageData).
 */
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 通信Service 抽象父类
 */
abstract class AbsRemoteService implements IRemoteService {

    /**
     * 解析收到的数据并分发给回调
     */
    protected final RemoteTransmitter mTransmitter = new RemoteTransmitter();

    /**
     * 已发出、等待回复的请求
     */
    private final List<PendingRequest> mPendingRequests = new CopyOnWriteArrayList<>();

    /**
     * onReceive matches replies against message. onReply is raw-typed, so the reply type it
     * accepts is checked only by the cast in request.
     */
    private static class PendingRequest {
        private final RemoteSimpleMessage message;
        private final Consumer onReply;
        /**
         * This field is set only after the request is already in the list, so it can still be null
         * when clearRequests runs; that is why clearRequests checks for null.
         */
        private Disposable disposable;

        private PendingRequest(RemoteSimpleMessage message, Consumer onReply) {
            this.message = message;
            this.onReply = onReply;
        }
    }

    /**
     * 发往对端的数据，对端的接收端口为{@link Constant#CLIENT_MESSAGE_RECEIVE_PORT}。客户端只有一个对端，由它自己决定地址
     */
    protected UdpMessageData toPeer(String host, byte[] data) {
        // The port is always CLIENT_MESSAGE_RECEIVE_PORT; only the host varies.
        return new UdpMessageData().setHost(host).setPort(Constant.CLIENT_MESSAGE_RECEIVE_PORT).setData(data);
    }

    /**
     * 发送请求并等待回复：{@link Constant#MESSAGE_TIMEOUT}内未收到回复则重发，重试{@link Constant#MESSAGE_RETRY_COUNT}次后仍无回复时调用onTimeout
     */
    protected <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void request(String host, X message,
                                                                                      Consumer<RemoteReceiveData<T, X>> onReply,
                                                                                      Runnable onTimeout) {
        UdpMessageData data = toPeer(host, message.toMessage());
        // Emitting into this subject ends the resend stream through takeUntil once a reply has
        // been handed over.
        BehaviorSubject<Object> replied = BehaviorSubject.create();
        // The wrapper signals replied before it calls onReply, so resending stops even if onReply
        // throws.
        PendingRequest pending = new PendingRequest(message, (Consumer<RemoteReceiveData<T, X>>) receiveData -> {
            replied.onNext(receiveData);
            onReply.accept(receiveData);
        });
        // The request is added before the first send, so a reply that arrives at once can already
        // be matched.
        mPendingRequests.add(pending);
        pending.disposable = RemoteServices.createRetryObservable(() -> send(data))
                .takeUntil(replied)
                .subscribe(o -> {
                }, e -> {
                    // remove returns true only while the request is still pending, so onTimeout is
                    // skipped when onReceive has already taken the request; onTimeout may be null.
                    if (mPendingRequests.remove(pending) && onTimeout != null) {
                        onTimeout.run();
                    }
                });
    }

    /**
     * 收到数据：是等待中请求的回复时交给该请求，其余交给{@link #mTransmitter}的回调
     */
    protected void onReceive(UdpMessageData data) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so adds and removes made during the
        // loop do not throw.
        for (PendingRequest pending : mPendingRequests) {
            // The remove acts as a claim. If the same reply reaches two threads, only the one
            // whose remove succeeds delivers it, and the return lets one reply serve at most one
            // request.
            if (RemoteServices.replySameToSend(pending.message, data) && mPendingRequests.remove(pending)) {
                mTransmitter.onReceive(data, pending.onReply);
                return;
            }
        }
        // Data that matches no pending request goes to the transmitter's own callbacks, including
        // replies that come after a timeout or after clearRequests.
        mTransmitter.onReceive(data);
    }

    /**
     * 放弃所有等待中的请求
     */
    protected void clearRequests() {
        // Disposing stops the resends, and a disposed stream delivers no error, so onTimeout is
        // not called for these requests.
        for (PendingRequest pending : mPendingRequests) {
            if (pending.disposable != null) {
                pending.disposable.dispose();
            }
        }
        mPendingRequests.clear();
    }

    /**
     * Every method here but replyMessage is an empty default; a subclass that does not override
     * one silently ignores the call.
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

    @Override
    public Map<String, DeviceInfoData> getConnectedList() {
        // Returns null rather than an empty map, so callers of a service that does not override
        // this method must check for null.
        return null;
    }

    @Override
    public void setEventCallback(OnEventCallback callback) {

    }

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
     * 回复收到的消息：复制原消息并带上它的号码ID，consumer可在发送前修改回复内容
     */
    @Override
    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessage(RemoteReceiveData<T, X> data, Consumer<X> consumer) {
        // The cast to X relies on clone returning the same message class. setReply links the copy
        // to the received message before the consumer runs, so the consumer can still change the
        // content.
        X reply = (X) data.getMessage().clone();
        reply.setReply(data.getMessage());
        if (consumer != null) {
            consumer.accept(reply);
        }
        // The reply goes back to the sender's host at CLIENT_MESSAGE_RECEIVE_PORT, not to the port
        // the message came from. It is sent through send, which does nothing unless a subclass
        // overrides it.
        send(toPeer(data.getHostAddress(), reply.toMessage()));
    }

    @Override
    public <T extends IRemoteData, X extends RemoteSimpleMessage<T>> void replyMessageError(RemoteReceiveData<T, X> data, Consumer<X> consumer) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void send(byte[] sendData) {

    }

    /**
     * Does nothing here; request and replyMessage both end in this method.
     */
    @Override
    public void send(UdpMessageData messageData) {

    }


}
