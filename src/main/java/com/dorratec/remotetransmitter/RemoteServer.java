/*
 * Runs the controlled-device side of the remote link over UDP. The constructor registers a
 * permanent listener on the UdpServer, which passes every datagram to the inherited onReceive. It
 * also sets two callbacks on the inherited mTransmitter: one stamps each sender's receive time,
 * the other routes connect, heartbeat, state and event messages to the handlers below. A client
 * moves from mWaitingClients to mConnectedClients only when it answers an agree sent by
 * sendConnectAction. The periodic check started by waitConnect drops connected clients that have
 * gone quiet. broadcast runs separately on an io thread and posts all its callbacks to the main
 * thread.
 */
package com.dorratec.remotetransmitter;

import android.content.Context;

import com.dorratec.proto.ZYEnumDefine;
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
import com.dorratec.remotetransmitter.callback.OnBroadcastCallback;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.OnRemoteReceiveCallback;
import com.dorratec.remotetransmitter.callback.connection.OnServerConnectionCallback;
import com.dorratec.remotetransmitter.callback.connection.ServerConnectionCallbackList;
import com.dorratec.remotetransmitter.callback.stateinfo.OnServerStateInfoCallback;
import com.dorratec.zysocket.SocketConstant;
import com.dorratec.zysocket.SocketErrorCode;
import com.dorratec.zysocket.udp.DatagramSocketBuilder;
import com.dorratec.zysocket.udp.interactive.cs.OnUdpListener;
import com.dorratec.zysocket.udp.interactive.cs.UdpServer;
import com.dorratec.zysocket.udp.message.UdpMessageData;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 服务端（被控设备）：广播本机信息，在{@link Constant#CLIENT_MESSAGE_SEND_PORT}接收客户端的命令，
 * 同意或拒绝连接，回复心跳，应答状态读写和事件，向客户端推送状态。
 */
class RemoteServer extends AbsRemoteService {

    private final Context mContext;
    /**
     * Obtained through UdpServer.getInstance(). clear() only detaches this object's listener from
     * it, while stopConnect() stops it.
     */
    private final UdpServer mUdpServer = UdpServer.getInstance();
    private final ServerConnectionCallbackList mConnectionCallbacks = new ServerConnectionCallbackList();
    /**
     * 请求连接、尚未同意的客户端，key为ip
     */
    private final Map<String, DeviceInfoData> mWaitingClients = new ConcurrentHashMap<>();
    /**
     * Keyed by ip. An entry is added only after a client replies to an agree. It is removed on
     * cancel, on disconnect, on heartbeat timeout, or when a non-agree action is sent to that ip.
     */
    private final Map<String, DeviceInfoData> mConnectedClients = new ConcurrentHashMap<>();
    /**
     * Holds the last receive time in milliseconds for every sender, connected or not.
     * checkHeartbeat only reads the entries of connected ips.
     */
    private final Map<String, Long> mLastReceiveTimes = new ConcurrentHashMap<>();
    /**
     * Kept as one instance in a field so clear() can pass the same object to
     * removeForeverUdpListener.
     */
    private final OnUdpListener mUdpListener = new OnUdpListener() {
        @Override
        public boolean onReceive(UdpMessageData data) {
            RemoteServer.this.onReceive(data);
            return true;
        }
    };

    /**
     * Each of these two callbacks is a single slot that its setter replaces. The handlers copy it
     * into a local first, so one read decides both the null test and the call.
     */
    private OnEventCallback mEventCallback;
    private OnServerStateInfoCallback mStateInfoCallback;
    /**
     * Non-null from broadcast() until stopBroadcast(). The subscription also ends by itself when
     * timeOut runs out, which is why isBroadcasting checks isDisposed as well.
     */
    private Disposable mBroadcastDisposable;
    /**
     * Tick subscription created by waitConnect and disposed by stopConnect.
     */
    private Disposable mHeartbeatDisposable;

    RemoteServer(Context context) {
        mContext = context;
        mUdpServer.addForeverUdpListener(mUdpListener);
        // Runs for every datagram, before the message handlers, so checkHeartbeat sees any traffic
        // from a client, not only heartbeats.
        mTransmitter.setOnAfterReceiveCallback(data -> mLastReceiveTimes.put(data.getHost(), System.currentTimeMillis()));
        mTransmitter.setOnRemoteCallback(new OnRemoteReceiveCallback() {
            @Override
            public void onConnectDataReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
                // Messages flagged as replies are skipped, so only actions a client started are
                // handled.
                if (!receiveData.getMessage().isReplyMessage()) {
                    handleConnectAction(receiveData);
                }
            }

            @Override
            public void onHeartbeatInfoDataReceive(RemoteReceiveData<HeartbeatData, RemoteHeartbeatMessage> receiveData) {
                if (!receiveData.getMessage().isReplyMessage()) {
                    // The reply carries the client's own send time together with this device's
                    // current time, both in milliseconds.
                    long sendTime = receiveData.getMessage().getData().getHeartbeatSendTime();
                    replyMessage(receiveData, reply -> reply.getData().setHeartbeatTime(sendTime, System.currentTimeMillis()));
                }
            }

            @Override
            public void onStateInfoDataReceive(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData) {
                // Nothing is done, and no reply is sent, while no state callback is set.
                OnServerStateInfoCallback callback = mStateInfoCallback;
                if (callback == null || receiveData.getMessage().isReplyMessage()) {
                    return;
                }
                StateInfoData data = receiveData.getMessage().getData();
                // Any action type other than write, including unknown ones, is treated as a read.
                if (data.getActionType() == ZYEnumDefine.EventTypeAction.EventTypeActionWrite) {
                    callback.onReceiveWrite(receiveData, data);
                } else {
                    callback.onReceiveRead(receiveData, data);
                }
            }

            @Override
            public void onEventDataReceive(RemoteReceiveData<EventData, RemoteEventMessage> receiveData) {
                OnEventCallback callback = mEventCallback;
                if (callback != null && !receiveData.getMessage().isReplyMessage()) {
                    callback.onReceive(receiveData, receiveData.getMessage().getData());
                }
            }
        });
    }

    //--------------广播----------------------

    /**
     * 每秒向{@link SocketConstant#UDP_MULTICAST_ADDRESS}的commandPort广播本机信息，持续timeOut毫秒
     */
    @Override
    public void broadcast(int commandPort, int timeOut, boolean isFuzzy, OnBroadcastCallback callback) {
        // Any earlier loop is stopped first, so only one broadcast runs and a new call restarts
        // the timeout.
        stopBroadcast();
        // Device info is read once per broadcast. The advertised receive port is the one
        // waitConnect listens on, so a client that sees the packet knows where to send its
        // commands.
        DeviceInfoData deviceInfo = RemoteServices.readDeviceInfoOrEmpty(mContext);
        deviceInfo.setLocalRecPort(Constant.CLIENT_MESSAGE_SEND_PORT);
        mBroadcastDisposable = Observable.create(emitter -> {
            // Example: with timeOut 5000, packets go out at about 0, 1, 2, 3 and 4 seconds, and
            // then the loop ends and completes. With a timeOut of 0 or less, onStart and
            // onCompleted are posted and nothing is sent.
            long endTime = System.currentTimeMillis() + timeOut;
            try (DatagramSocket socket = new DatagramSocketBuilder().setBroadcast(true).build()) {
                // Disposing closes the socket at once. try-with-resources closes it when the loop
                // ends normally.
                emitter.setCancellable(socket::close);
                InetAddress address = InetAddress.getByName(SocketConstant.UDP_MULTICAST_ADDRESS);
                // Posted before the first send, so onStart always precedes any onBroadcasting.
                DatagramSocketUtil.postMain(callback::onStart);
                while (!emitter.isDisposed() && System.currentTimeMillis() < endTime) {
                    RemoteDeviceInfoMessage message = new RemoteDeviceInfoMessage();
                    message.setNotify();
                    message.setData(deviceInfo);
                    byte[] bytes = message.toMessage();
                    socket.send(new DatagramPacket(bytes, bytes.length, address, commandPort));
                    DatagramSocketUtil.postMain(callback::onBroadcasting);
                    // The disposal and time checks run after each one-second sleep, so a packet is
                    // never sent twice within a second.
                    Thread.sleep(1000);
                }
                emitter.onComplete();
            } catch (Exception e) {
                // tryOnError drops the error once the emitter is disposed. A socket closed by
                // stopBroadcast therefore does not reach the error callback.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).subscribe(o -> {
        }, e -> DatagramSocketUtil.postMain(() -> callback.onError("广播异常", e, SocketErrorCode.BROADCASTING_ERROR)),
                () -> DatagramSocketUtil.postMain(callback::onCompleted));
    }

    @Override
    public boolean isBroadcasting() {
        return mBroadcastDisposable != null && !mBroadcastDisposable.isDisposed();
    }

    @Override
    public void stopBroadcast() {
        if (mBroadcastDisposable != null) {
            // Reset to null so isBroadcasting turns false immediately, without waiting for the io
            // thread.
            mBroadcastDisposable.dispose();
            mBroadcastDisposable = null;
        }
    }

    //--------------连接----------------------

    /**
     * 开始接收客户端的命令，并检查已连接客户端的心跳
     */
    @Override
    public void waitConnect() {
        // This is the same port that broadcast advertises as the local receive port.
        mUdpServer.connect(Constant.CLIENT_MESSAGE_SEND_PORT);
        // Observable.interval ticks on RxJava's computation scheduler, so checkHeartbeat runs off
        // the main thread. This is one reason the client maps are concurrent.
        mHeartbeatDisposable = Observable.interval(Constant.HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(tick -> checkHeartbeat());
    }

    @Override
    public void stopConnect() {
        if (mHeartbeatDisposable != null) {
            mHeartbeatDisposable.dispose();
            mHeartbeatDisposable = null;
        }
        // Only the UdpServer is stopped. The waiting and connected maps keep their entries until
        // clear().
        mUdpServer.stop();
    }

    /**
     * 超过{@link Constant#HEARTBEAT_TIMEOUT}没有数据的客户端视为断开
     */
    private void checkHeartbeat() {
        // ConcurrentHashMap lets entries be removed while its keySet is being iterated.
        for (String ip : mConnectedClients.keySet()) {
            // An ip with no recorded time is never timed out here.
            Long lastTime = mLastReceiveTimes.get(ip);
            // Example: a client last heard at time T is dropped by the first tick after T +
            // HEARTBEAT_TIMEOUT. The remove() result ensures the disconnect is reported only once,
            // even if a client disconnect removed the same ip concurrently.
            if (lastTime != null && System.currentTimeMillis() - lastTime > Constant.HEARTBEAT_TIMEOUT
                    && mConnectedClients.remove(ip) != null) {
                // No datagram arrived for this disconnect, so a local message is built in its
                // place.
                mConnectionCallbacks.sendOnDisConnect(connectActionData(ip, ZYEnumDefine.ConnectAction.ConnectActionDisconnect));
            }
        }
    }

    /**
     * Builds a connect message that was never received, addressed to ip, so callbacks get the same
     * shape as for real client actions.
     */
    private RemoteReceiveData<ConnectData, RemoteConnectMessage> connectActionData(String ip, ZYEnumDefine.ConnectAction action) {
        RemoteConnectMessage message = new RemoteConnectMessage();
        message.getData().setConnectAction(action);
        return new RemoteReceiveData<>(message, ip);
    }

    /**
     * 客户端发来的连接动作：先回复收到，再通知回调
     */
    private void handleConnectAction(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
        // Every action, including an unknown one, is acknowledged before the maps change or
        // callbacks run.
        replyMessage(receiveData, null);
        String ip = receiveData.getHostAddress();
        ConnectData data = receiveData.getMessage().getData();
        switch (data.getAction()) {
            case ConnectActionConnect:
                // A repeated request from the same ip replaces the stored device info. The app
                // answers through sendConnectAction.
                mWaitingClients.put(ip, data.getDeviceInfoData());
                mConnectionCallbacks.sendOnReceive(receiveData, data);
                break;
            case ConnectActionCanecl:
                // Removed from both maps. The cancel is reported even when the ip was in neither.
                mWaitingClients.remove(ip);
                mConnectedClients.remove(ip);
                mConnectionCallbacks.sendOnConnectCancel(receiveData);
                break;
            case ConnectActionDisconnect:
                // Reported only when the ip was actually connected.
                if (mConnectedClients.remove(ip) != null) {
                    mConnectionCallbacks.sendOnDisConnect(receiveData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 向客户端发送同意、拒绝或断开；同意在客户端回复后才算连接
     *
     * @param targetIp 客户端ip
     * @param action   连接动作
     * @param extra    拒绝的原因
     */
    @Override
    public void sendConnectAction(String targetIp, ZYEnumDefine.ConnectAction action, String extra) {
        RemoteConnectMessage message = new RemoteConnectMessage();
        message.getData().setConnectAction(action);
        // extra is used only for a reject; with other actions it is ignored.
        if (action == ZYEnumDefine.ConnectAction.ConnectActionReject) {
            message.getData().setRejectReason(extra);
        }
        // When the client replies to an agree, it is promoted only if it is still waiting. If it
        // cancelled in the meantime, remove() returns null and nothing happens. Its receive time
        // is reset before it joins the connected map, so an older time cannot time it out on the
        // next tick. If no reply comes, the timeout callback gets the sent message and action.
        request(targetIp, message, reply -> {
            if (action == ZYEnumDefine.ConnectAction.ConnectActionAgree) {
                DeviceInfoData info = mWaitingClients.remove(targetIp);
                if (info != null) {
                    mLastReceiveTimes.put(targetIp, System.currentTimeMillis());
                    mConnectedClients.put(targetIp, info);
                    mConnectionCallbacks.sendConnectAgreeReply(reply);
                }
            }
        }, () -> mConnectionCallbacks.sendOnActionTimeout(new RemoteReceiveData<>(message, targetIp), action));
        // Reject and disconnect take effect at once, without waiting for the reply. For example,
        // after sending disconnect, isConnected(targetIp) is already false.
        if (action != ZYEnumDefine.ConnectAction.ConnectActionAgree) {
            mWaitingClients.remove(targetIp);
            mConnectedClients.remove(targetIp);
        }
    }

    @Override
    public boolean isConnected(String targetIp) {
        return mConnectedClients.containsKey(targetIp);
    }

    @Override
    public Map<String, DeviceInfoData> getConnectedList() {
        // Returns a copy, so callers cannot change the server's map and later changes do not show
        // in it.
        return new HashMap<>(mConnectedClients);
    }

    @Override
    public void addConnectCallback(OnServerConnectionCallback callback) {
        mConnectionCallbacks.addOnConnectionCallback(callback);
    }

    @Override
    public void removeConnectCallback(OnServerConnectionCallback callback) {
        mConnectionCallbacks.removeOnConnectionCallback(callback);
    }

    //--------------状态与事件----------------------

    @Override
    public void setEventCallback(OnEventCallback callback) {
        mEventCallback = callback;
    }

    @Override
    public void setOnStateInfoCallback(OnServerStateInfoCallback callback) {
        mStateInfoCallback = callback;
    }

    /**
     * 回复客户端的读写（reply为true时回复message），否则作为通知推送
     */
    @Override
    public void sendStateInfo(String targetIp, StateInfoData sendData, boolean reply,
                              RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> message,
                              OnServerStateInfoCallback callback) {
        RemoteStateInfoMessage stateInfoMessage = new RemoteStateInfoMessage();
        stateInfoMessage.setData(sendData);
        if (reply) {
            // setReply gets the client's original message, so the answer is tied to that request.
            // message must therefore be non-null when reply is true.
            stateInfoMessage.setReply(message.getMessage());
        } else {
            // When reply is false, message is not read and the data is pushed unasked.
            stateInfoMessage.setNotify();
        }
        send(toPeer(targetIp, stateInfoMessage.toMessage()));
    }

    @Override
    public void send(UdpMessageData messageData) {
        mUdpServer.send(messageData);
    }

    @Override
    public void clear() {
        // Broadcasting, heartbeat checks and the server are stopped, and pending requests cleared,
        // before the listener and client state are dropped.
        stopBroadcast();
        stopConnect();
        clearRequests();
        mUdpServer.removeForeverUdpListener(mUdpListener);
        mWaitingClients.clear();
        mConnectedClients.clear();
        mConnectionCallbacks.clear();
        mEventCallback = null;
        mStateInfoCallback = null;
    }
}
