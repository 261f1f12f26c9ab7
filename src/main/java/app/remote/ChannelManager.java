/*
 * Base channel that keeps a reply port, a disposable group and a heartbeat for each device id, and
 * carries request/reply traffic over a SocketController. Outgoing requests register listeners on
 * the dispatcher. Each listener tests packets with RemoteUtils.isReplyMatch, hands the first match
 * to replyRegistry and then unregisters. Incoming requests are answered by cloning the request
 * frame, letting a consumer fill it, encoding it and sending it to the stored port.
 * isDeviceConnected and getDevices read only the heartbeats map. clear resets sequence numbers,
 * ports and the registry hooks and stops the dispatcher; heartbeats and disposables have their own
 * removal methods.
 */
package app.remote;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.zysocket.util.SocketUtil;

import frame.ConnectFrame;
import frame.FrameWrapper;

import logging.LogUtil;

import packet.Packet;

import protocol.SequenceNumbers;

import remote.message.ConnectMessage;
import remote.message.DeviceInfo;
import remote.message.HeartbeatMessage;
import remote.message.Message2;

import rx.Observable2;

import udp.callback.Listener;
import udp.callback.SocketController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public abstract class ChannelManager extends BaseChannel {
    public final Context context;

    public final SocketController dispatcher;
    /**
     * Routes each matched reply packet to the consumer given with the request; clear removes its
     * interceptor and listener.
     */
    public final MessageDispatcher replyRegistry = new MessageDispatcher();
    /**
     * -1 means not yet resolved; resolvePort only assigns it while it is still -1, so the first
     * resolved value sticks.
     */
    public int serverPort = -1;
    public final Map<String, io.reactivex.disposables.a_2> disposables = new HashMap<>();
    /**
     * Reply port per device id; reply and replyError return without sending when getPort finds
     * none.
     */
    public final Map<String, Integer> ports = new HashMap<>();
    public final ConcurrentMap<String, Heartbeat> heartbeats = new ConcurrentHashMap<>();

    public ChannelManager(Context context) {
        this.context = context;
        this.dispatcher = new SocketController();
    }

    /**
     * Groups are created lazily, so repeated calls with one key add to the same group until
     * removeDisposable or disposeAll drops it.
     */
    public void addDisposable(@NonNull String key, io.reactivex.disposables.b_2 d) {
        io.reactivex.disposables.a_2 disposable = disposables.get(key);
        if (disposable == null) {
            disposable = new io.reactivex.disposables.a_2(0);
            disposables.put(key, disposable);
        }
        disposable.b(d);
    }

    public void putPort(String key, int port) {
        ports.put(key, port);
    }

    public void disposeAll() {
        // Calls e on every group, then empties the map so the next addDisposable for any key
        // starts a new group.
        disposables.values().stream().forEach(d -> d.e());
        disposables.clear();
    }

    public void clearPorts() {
        ports.clear();
    }

    /**
     * 注册监听：收到匹配的回复后分发给consumer并注销自身
     */
    @SuppressWarnings("rawtypes")
    public <T extends Message2, X extends FrameWrapper<T>> Listener listenOnce(@NonNull String deviceId, @NonNull X frame, @Nullable Consumer<DeviceMessage<T, X>> consumer) {
        // Returns true only for the matching packet and unregisters itself from inside the
        // callback; if no reply ever matches it stays registered, so the caller keeps the returned
        // listener to remove it.
        Listener listener = new Listener() {
            @Override
            public boolean filterMessage(@NonNull Packet packet) {
                if (RemoteUtils.isReplyMatch(deviceId, frame, packet)) {
                    replyRegistry.dispatchTo(packet, consumer);
                    dispatcher.removeListener(this);
                    return true;
                } else {
                    return false;
                }
            }
        };
        dispatcher.addListener(listener);
        return listener;
    }

    /**
     * 收到匹配的回复时完成，结束时注销监听
     */
    @SuppressWarnings({"rawtypes"})
    public <T extends Message2, X extends FrameWrapper<T>> Observable2<Object> requestAsync(@NonNull String deviceId, @NonNull X frame, @Nullable Consumer<DeviceMessage<T, X>> consumer) {
        // One-slot array so the doFinally lambda can reach the listener that is built later inside
        // the create lambda; captured locals must be effectively final.
        Listener[] listeners = new Listener[1];
        Observable2<Object> observable = Observable2.create(emitter -> {
            // Nothing is registered until subscribe, and each subscription builds and registers
            // its own listener.
            Listener listener = new OneShotReplyListener(this, deviceId, frame, consumer, emitter);
            listeners[0] = listener;
            dispatcher.addListener(listener);
        }).doFinally(() -> {
            // Removes the listener when the stream ends, which also covers a request that never
            // received a matching reply.
            dispatcher.removeListener(listeners[0]);
        });
        return observable;
    }

    public void resolvePort(String s) {
        // Example: with serverPort at -1, null or "" gives CLIENT_PORT 6061, and an unparsable
        // string logs the IllegalStateException and also falls back to 6061; once set, later calls
        // change nothing.
        if (serverPort == -1) {
            if (TextUtils.isEmpty(s)) {
                serverPort = RemoteConstants.CLIENT_PORT;
            } else {
                try {
                    serverPort = SocketUtil.parsePort(s);
                } catch (IllegalStateException e) {
                    LogUtil.error(e);
                    serverPort = RemoteConstants.CLIENT_PORT;
                }
            }
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public <T extends Message2, X extends FrameWrapper<T>> void replyError(@NonNull DeviceMessage<T, X> msg, @Nullable Consumer<X> consumer) {
        String deviceId = msg.getDeviceId();
        // Unlike reply, an error reply needs a live heartbeat for the device; a missing or expired
        // heartbeat, or a missing port, makes the call return without sending.
        if (!isDeviceConnected(deviceId)) return;

        int port = getPort(deviceId);
        if (port == -1) return;

        X frame = (X) msg.getParser().clone();

        if (consumer != null) consumer.accept(frame);
        frame.setHeaderFrom(frame);
        // Set after the consumer runs, so the error code sent is ErrorCodePara whatever the
        // consumer wrote.
        frame.getBody().setErrorCode(ZYEnumDefine.ErrorCode.ErrorCodePara);

        sendMessage(createMessage(deviceId, port, frame.encode()));
        LogUtil.debug("reply error message to:%s,port:%s", msg.getDeviceId(), port);
    }

    /**
     * 用于server/client响应request
     *
     * @param msg      请求消息
     * @param consumer 核心：将一个响应消息当作参数,并对响应消息做处理
     * @see Consumer#accept(Object)
     * @see #requestAsync(String, FrameWrapper, Consumer)
     */
    @Override
    @SuppressWarnings("rawtypes")
    public <T extends Message2, X extends FrameWrapper<T>> void reply(@NonNull DeviceMessage<T, X> msg, @Nullable Consumer<X> consumer) {
        // Only the port is checked here, not the heartbeat, so a device whose heartbeat has
        // expired is still answered if its port is known.
        int port = getPort(msg.getDeviceId());
        if (port == -1) return;

        X frame = (X) msg.getParser().clone();

        if (consumer != null) consumer.accept(frame);
        frame.setHeaderFrom(frame);

        sendMessage(createMessage(msg.getDeviceId(), port, frame.encode()));
        LogUtil.debug("reply message to:%s,port:%s", msg.getDeviceId(), port);
    }

    @NonNull
    public ConnectFrame createConnectFrame(@NonNull DeviceInfo device, @NonNull ZYEnumDefine.ConnectAction action) {
        ConnectFrame frame = new ConnectFrame();
        ConnectMessage body = frame.body;
        body.setAction(action);
        body.setDeviceInfo(device);
        return frame;
    }

    @NonNull
    public Packet createMessage(@NonNull String appId, int port, @NonNull byte[] data) {
        Packet msg = new Packet();
        msg.address = appId;
        msg.port = port;
        msg.data = data;
        return msg;
    }

    public int getPort(@NonNull String appId) {
        Integer integer = ports.get(appId);
        // An unknown id logs a warning and yields -1, which reply and replyError treat as "do not
        // send".
        if (integer == null) LogUtil.warn("没有该发送地址的端口：%s", appId);
        return integer == null ? -1 : integer;
    }

    public SocketController getDispatcher() {
        return dispatcher;
    }

    public void stopAllHeartbeats() {
        // Each heartbeat is stopped and its key passed to dispatcher.sendCommand before the map is
        // emptied.
        heartbeats.entrySet().stream()
                .forEach(e -> {
                    e.getValue().stop();
                    dispatcher.sendCommand(e.getKey());
                });
        heartbeats.clear();
    }

    public void removeDisposable(@NonNull String deviceId) {
        io.reactivex.disposables.a_2 disposable = disposables.get(deviceId);
        if (disposable != null) {
            disposable.e();
            disposables.remove(deviceId);
        }
    }

    public void removePort(String deviceId) {
        ports.remove(deviceId);
    }

    public void removeHeartbeat(String s) {
        Heartbeat heartbeat = heartbeats.remove(s);
        if (heartbeat != null) heartbeat.stop();
        // Runs even when no heartbeat existed for the key.
        dispatcher.sendCommand(s);
    }

    @Override
    public List<DeviceInfo> getDevices() {
        // Lists the device of every heartbeat, expired ones included, unlike isDeviceConnected.
        return heartbeats.values().stream()
                .map(heartbeat -> heartbeat.getFrame().getDeviceInfo())
                .collect(Collectors.toList());
    }

    public void refreshHeartbeat(String s) {
        Heartbeat heartbeat = heartbeats.get(s);
        // Unknown ids are ignored; a known one gets the current time as its update time, and its
        // body keeps its send time with now as the second time value.
        if (heartbeat == null) return;

        LogUtil.debug("更新心跳--------开始计时");
        long now = System.currentTimeMillis();
        heartbeat.updateTime(now);

        HeartbeatMessage h = (HeartbeatMessage) heartbeat.getFrame().getBody();
        h.setTimes(h.getSendTime(), now);
    }

    @Override
    public boolean isDeviceConnected(@NonNull String deviceId) {
        Heartbeat beat = heartbeats.get(deviceId);
        // Connected means a heartbeat exists and isExpired reports false.
        return beat != null && !beat.isExpired();
    }

    @Override
    @CallSuper
    public void clear() {
        SequenceNumbers.reset();
        clearPorts();
        replyRegistry.setInterceptor(null);
        replyRegistry.setListener(null);
        dispatcher.stop();
    }
}
