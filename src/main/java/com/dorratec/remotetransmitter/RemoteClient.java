/*
 * Drives the remote-control side of the link. A scan listens for device broadcasts on its own
 * multicast socket. requestConnect points the UdpClient at one device and sends a connect request;
 * the device's later agree, reject or disconnect arrives through the transmitter callback and
 * moves the mConnecting and mConnected flags. After agreement a timer sends heartbeats and
 * disconnects when no data at all has arrived within the timeout, judged by the time the
 * after-receive hook stamps. State reads, writes and events go to the connected device as
 * requests, with replies posted to the main thread.
 */
package com.dorratec.remotetransmitter;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remoteprotocol.message.RemoteDeviceInfoMessage;
import com.dorratec.remoteprotocol.message.RemoteEventMessage;
import com.dorratec.remoteprotocol.message.RemoteHeartbeatMessage;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remoteprotocol.util.RemoteProtocols;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.OnRemoteReceiveCallback;
import com.dorratec.remotetransmitter.callback.OnScanCallback;
import com.dorratec.remotetransmitter.callback.connection.ClientConnectionCallbackList;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;
import com.dorratec.zysocket.SocketConstant;
import com.dorratec.zysocket.SocketErrorCode;
import com.dorratec.zysocket.udp.DatagramSocketBuilder;
import com.dorratec.zysocket.udp.interactive.UdpSocketParams;
import com.dorratec.zysocket.udp.interactive.cs.OnUdpListener;
import com.dorratec.zysocket.udp.interactive.cs.UdpClient;
import com.dorratec.zysocket.udp.message.UdpMessageData;
import com.dorratec.zysocket.util.DatagramSocketUtil;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 客户端（遥控端）：扫描设备，与设备握手连接，维持心跳，读写状态、发送事件。
 * 向设备的接收端口发送，在{@link Constant#CLIENT_MESSAGE_RECEIVE_PORT}接收回复与通知。
 */
class RemoteClient extends AbsRemoteService {

    private final Context mContext;
    /**
     * All sends go through this one client, which requestConnect points at the chosen device.
     */
    private final UdpClient mUdpClient = UdpClient.getInstance();
    private final ClientConnectionCallbackList mConnectionCallbacks = new ClientConnectionCallbackList();
    /**
     * Forwards every received packet to the inherited decoder and reports it as consumed; socket
     * errors go to all connection callbacks.
     */
    private final OnUdpListener mUdpListener = new OnUdpListener() {
        @Override
        public boolean onReceive(UdpMessageData data) {
            RemoteClient.this.onReceive(data);
            return true;
        }

        @Override
        public void onError(String from, Throwable e, int code) {
            mConnectionCallbacks.sendOnError(from, e, code);
        }
    };

    private OnClientStateInfoCallback mStateInfoCallback;
    private Disposable mScanDisposable;
    private Disposable mHeartbeatDisposable;
    private String mServerIp;
    /**
     * Volatile because the heartbeat timer, the receive path and callers read and write these
     * flags on different threads.
     */
    private volatile boolean mConnecting;
    private volatile boolean mConnected;
    /**
     * Updated for every decoded packet from the device, not only heartbeat replies; each heartbeat
     * tick compares it with the current time.
     */
    private volatile long mLastReceiveTime;

    RemoteClient(Context context) {
        mContext = context;
        mUdpClient.addForeverUdpListener(mUdpListener);
        // 设备的任何数据都说明连接仍在
        mTransmitter.setOnAfterReceiveCallback(data -> mLastReceiveTime = System.currentTimeMillis());
        mTransmitter.setOnRemoteCallback(new OnRemoteReceiveCallback() {
            @Override
            public void onConnectDataReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
                // Replies to this client's own connect requests are skipped here; only actions the
                // device starts are handled.
                if (!receiveData.getMessage().isReplyMessage()) {
                    handleConnectAction(receiveData);
                }
            }

            @Override
            public void onStateInfoDataReceive(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData) {
                // Read into a local once, so a callback cleared on another thread between the
                // check and the posted call cannot turn into a null call.
                OnClientStateInfoCallback callback = mStateInfoCallback;
                if (callback != null && receiveData.getMessage().isNotifyMessage()) {
                    StateInfoData data = receiveData.getMessage().getData();
                    DatagramSocketUtil.postMain(() -> callback.onReceiveNotify(data));
                }
            }
        });
    }

    //--------------扫描----------------------

    /**
     * 在commandPort上接收设备的广播（加入{@link SocketConstant#UDP_MULTICAST_ADDRESS}组播），
     * timeout毫秒后结束；设备超过{@link SocketConstant#SCAN_DISAPPEAR_TIME}没有再出现时报告消失
     */
    @Override
    public void scan(int commandPort, int timeout, boolean isFuzzy, OnScanCallback callback) {
        // Only one scan runs at a time; a new call cancels the previous one before starting.
        stopScan();
        mScanDisposable = Observable.create(emitter -> {
            // A separate transmitter decodes scan packets, so discovery does not go through the
            // connection's decoder.
            RemoteTransmitter transmitter = new RemoteTransmitter();
            Map<String, DeviceInfoData> devices = new HashMap<>();
            Map<String, Long> seenTimes = new HashMap<>();
            long endTime = System.currentTimeMillis() + timeout;
            InetAddress group = InetAddress.getByName(SocketConstant.UDP_MULTICAST_ADDRESS);
            // 每秒醒来一次，检查设备是否消失
            try (MulticastSocket socket = new DatagramSocketBuilder().setPort(commandPort).setTimeout(1000).buildMulti()) {
                // Disposing closes the socket, which unblocks receive; the resulting exception
                // goes to tryOnError, which drops it once the emitter is disposed.
                emitter.setCancellable(socket::close);
                if (group.isMulticastAddress()) {
                    socket.joinGroup(group);
                }
                // Posted only after the socket is built and the group joined, so a setup failure
                // reaches onError without onStart.
                DatagramSocketUtil.postMain(callback::onStart);
                byte[] buffer = new byte[SocketConstant.UDP_MTU];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                while (!emitter.isDisposed() && System.currentTimeMillis() < endTime) {
                    try {
                        socket.receive(packet);
                        // The buffer is reused for every packet, so only the bytes just received
                        // are copied out before decoding.
                        byte[] bytes = Arrays.copyOfRange(buffer, packet.getOffset(), packet.getOffset() + packet.getLength());
                        // Only DeviceInfo packets are decoded; any other protocol type on this
                        // port is ignored.
                        if (RemoteProtocols.generateProtoType(bytes) == ProtoType.DEVICE_INFO) {
                            String host = packet.getAddress().getHostAddress();
                            UdpMessageData data = new UdpMessageData().setHost(host).setPort(commandPort).setData(bytes);
                            transmitter.<DeviceInfoData, RemoteDeviceInfoMessage>onReceive(data, receiveData -> {
                                DeviceInfoData info = receiveData.getMessage().getData();
                                // 回复发往数据的来源地址
                                info.setLocalIp(host);
                                // Devices without an id are keyed by sender address; a new key
                                // reports onScanning, a changed info list reports onDeviceChanged,
                                // and an identical rebroadcast only refreshes the seen time.
                                String key = TextUtils.isEmpty(info.getDeviceId()) ? host : info.getDeviceId();
                                seenTimes.put(key, System.currentTimeMillis());
                                DeviceInfoData old = devices.put(key, info);
                                if (old == null) {
                                    DatagramSocketUtil.postMain(() -> callback.onScanning(info));
                                } else if (!old.getDeviceInfoList().equals(info.getDeviceInfoList())) {
                                    DatagramSocketUtil.postMain(() -> callback.onDeviceChanged(old, info));
                                }
                            });
                        }
                    } catch (SocketTimeoutException ignored) {
                        // 没有数据，继续检查设备是否消失
                    }
                    // The iterator allows removal while walking the map; a device unseen for
                    // longer than SCAN_DISAPPEAR_TIME is dropped from both maps and reported once.
                    Iterator<Map.Entry<String, Long>> iterator = seenTimes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Long> entry = iterator.next();
                        if (System.currentTimeMillis() - entry.getValue() > SocketConstant.SCAN_DISAPPEAR_TIME) {
                            iterator.remove();
                            DeviceInfoData lost = devices.remove(entry.getKey());
                            DatagramSocketUtil.postMain(() -> callback.onScanLost(lost));
                        }
                    }
                }
                // Also reached after disposal, but onComplete then delivers nothing, so
                // onCompleted is posted only when the time runs out.
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).subscribe(o -> {
        }, e -> {
            Timber.e(e, "扫描异常");
            DatagramSocketUtil.postMain(() -> callback.onError("扫描异常", e, SocketErrorCode.SCAN_ERROR));
        }, () -> DatagramSocketUtil.postMain(callback::onCompleted));
    }

    @Override
    public void stopScan() {
        if (mScanDisposable != null) {
            mScanDisposable.dispose();
            mScanDisposable = null;
        }
    }

    @Override
    public boolean isScanning() {
        // A finished or failed scan leaves the disposable in place but disposed, so this becomes
        // false without stopScan.
        return mScanDisposable != null && !mScanDisposable.isDisposed();
    }

    //--------------连接----------------------

    /**
     * 连接设备：设备先回复收到请求，再发来同意或拒绝
     *
     * @param recivePort 设备接收命令的端口
     * @param clientIp   设备的ip
     */
    @Override
    public void requestConnect(int recivePort, String clientIp) {
        // Drops any earlier heartbeat, pending requests and socket, so replies or timeouts from a
        // previous session cannot touch the new one.
        stopHeartbeat();
        clearRequests();
        mUdpClient.stop();
        mConnected = false;
        mConnecting = true;
        mServerIp = clientIp;
        // Sends to the device's command port and listens locally on CLIENT_MESSAGE_RECEIVE_PORT.
        mUdpClient.connect(UdpSocketParams.create(recivePort, clientIp, Constant.CLIENT_MESSAGE_RECEIVE_PORT), null);

        RemoteConnectMessage message = new RemoteConnectMessage();
        message.getData().setConnectAction(ZYEnumDefine.ConnectAction.ConnectActionConnect);
        message.getData().setDeviceInfoData(RemoteServices.readDeviceInfoOrEmpty(mContext));
        // The reply only confirms receipt; agreement or rejection arrives later as a separate
        // connect message, and a timeout clears mConnecting so a late answer is ignored.
        request(mServerIp, message, receiveData -> Timber.d("设备已收到连接请求"), () -> {
            mConnecting = false;
            mConnectionCallbacks.sendOnActionTimeout(ZYEnumDefine.ConnectAction.ConnectActionConnect);
        });
    }

    /**
     * 设备发来的连接动作：先回复收到，再处理
     */
    private void handleConnectAction(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
        // The receipt goes back before the action is handled, whatever the action is.
        replyMessage(receiveData, null);
        ConnectData data = receiveData.getMessage().getData();
        switch (data.getAction()) {
            case ConnectActionAgree:
                // Agree and reject count only while a connect request is pending, so an answer
                // arriving after a timeout or a cancel changes nothing.
                if (mConnecting) {
                    mConnecting = false;
                    mConnected = true;
                    startHeartbeat();
                    mConnectionCallbacks.sendOnConnectAgree();
                }
                break;
            case ConnectActionReject:
                if (mConnecting) {
                    mConnecting = false;
                    mConnectionCallbacks.sendOnConnectReject(data.getRejectReason());
                }
                break;
            case ConnectActionDisconnect:
                onDisconnected();
                break;
            default:
                break;
        }
    }

    /**
     * 取消连接或断开连接
     */
    @Override
    public void sendConnectAction(ZYEnumDefine.ConnectAction action) {
        // Cleared first so an agree arriving after a cancel is ignored; local state is torn down
        // at once instead of waiting for the device's receipt, whose absence is reported only as
        // an action timeout.
        mConnecting = false;
        RemoteConnectMessage message = new RemoteConnectMessage();
        message.getData().setConnectAction(action);
        request(mServerIp, message, receiveData -> Timber.d("设备已收到%s", action),
                () -> mConnectionCallbacks.sendOnActionTimeout(action));
        onDisconnected();
    }

    private void onDisconnected() {
        stopHeartbeat();
        // Guarded so listeners hear one disconnect even when a heartbeat timeout and a device
        // disconnect both happen.
        if (mConnected) {
            mConnected = false;
            mConnectionCallbacks.sendOnDisConnect();
        }
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public void addConnectCallback(OnClientConnectionCallback callback) {
        mConnectionCallbacks.addOnConnectionCallback(callback);
    }

    @Override
    public void removeConnectCallback(OnClientConnectionCallback callback) {
        mConnectionCallbacks.removeOnConnectionCallback(callback);
    }

    //--------------心跳----------------------

    /**
     * 每{@link Constant#HEARTBEAT_INTERVAL}发送心跳；超过{@link Constant#HEARTBEAT_TIMEOUT}没有收到设备的数据则断开
     */
    private void startHeartbeat() {
        stopHeartbeat();
        // Reset here so the timeout counts from the moment of agreement rather than from an older
        // packet.
        mLastReceiveTime = System.currentTimeMillis();
        mHeartbeatDisposable = Observable.interval(Constant.HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    // The check runs only on ticks, so a silent device is noticed up to one
                    // interval after the timeout; onDisconnected then disposes this same timer.
                    if (System.currentTimeMillis() - mLastReceiveTime > Constant.HEARTBEAT_TIMEOUT) {
                        Timber.i("心跳超时，断开连接");
                        onDisconnected();
                    } else {
                        sendHeartbeat();
                    }
                });
    }

    private void stopHeartbeat() {
        if (mHeartbeatDisposable != null) {
            mHeartbeatDisposable.dispose();
            mHeartbeatDisposable = null;
        }
    }

    @Override
    public void sendHeartbeat() {
        RemoteHeartbeatMessage message = new RemoteHeartbeatMessage();
        message.getData().setHeartbeatTime(System.currentTimeMillis(), 0);
        // Sent as raw bytes rather than as a request, so no reply is awaited; any data the device
        // sends back only refreshes the receive time.
        send(message.toMessage());
    }

    //--------------状态与事件----------------------

    @Override
    public void setOnStateInfoCallback(OnClientStateInfoCallback callback) {
        mStateInfoCallback = callback;
    }

    @Override
    public void sendStateInfo(StateInfoData sendData, boolean broadcast, OnClientStateInfoCallback callback) {
        RemoteStateInfoMessage message = new RemoteStateInfoMessage();
        message.setData(sendData);
        // The reply is posted to the main thread; a missing reply is only logged and the callback
        // is not told.
        request(mServerIp, message, receiveData -> {
            StateInfoData data = receiveData.getMessage().getData();
            DatagramSocketUtil.postMain(() -> callback.onReceiveReply(data));
        }, () -> Timber.i("状态信息无回复: %s", sendData));
    }

    @Override
    public void sendEvent(EventData eventData, OnEventCallback callback) {
        RemoteEventMessage message = new RemoteEventMessage();
        message.setData(eventData);
        // The callback receives both the whole receive data and the decoded event data on the main
        // thread.
        request(mServerIp, message, receiveData ->
                        DatagramSocketUtil.postMain(() -> callback.onReceive(receiveData, receiveData.getMessage().getData())),
                () -> Timber.i("事件无回复: %s", eventData));
    }

    //--------------发送----------------------

    @Override
    public void send(byte[] sendData) {
        mUdpClient.send(sendData);
    }

    /**
     * 客户端只连接一个设备，数据总是发往该设备
     */
    @Override
    public void send(UdpMessageData messageData) {
        // The host and port carried in the message are not used; the bytes go to whichever device
        // the UdpClient was connected to.
        send(messageData.getData());
    }

    @Override
    public void clear() {
        stopScan();
        stopHeartbeat();
        clearRequests();
        mConnecting = false;
        // Flags are reset directly, so connection callbacks get no disconnect notice before they
        // are removed.
        mConnected = false;
        // Only the constructor adds this listener, so a cleared client no longer receives
        // anything.
        mUdpClient.removeForeverUdpListener(mUdpListener);
        mUdpClient.stop();
        mConnectionCallbacks.clear();
        mStateInfoCallback = null;
    }
}
