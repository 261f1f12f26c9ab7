/*
 * Coordinates two UDP paths around one ListenerRegistry: openClient and receive drive a broadcast
 * UdpClient, while startSession adds a SessionChannel whose events are relayed into the same
 * registry. Broadcast packets go through intercept dispatch and session packets through message
 * dispatch, and in both cases the sender's host is re-cached on client and session. startedFlags
 * and completedFlags track the send stream at index 0 and the receive stream at index 1, so
 * onStart and onStop reach listeners only when both agree. reset acts on disposables, closes the
 * session, drops the client and zeroes the flags.
 */
package udp.callback;

import androidx.annotation.Nullable;

import io.reactivex.annotations.NonNull;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import java.util.Arrays;

import model.Packet;
import net.altevel.UdpClient;
import net.altevel.UdpErrorListener;
import transport.Transport;

/**
 * 控制器
 */
public class SocketController {

    public final io.reactivex.disposables.a_2 disposables;
    public final ListenerRegistry registry;
    /**
     * Each slot holds only 0 or 1, so a sum of 2 means both the send and the receive stream have
     * reached that stage.
     */
    public final byte[] startedFlags;
    public final byte[] completedFlags;
    public UdpClient client;
    public SessionChannel session;

    public SocketController() {
        disposables = new io.reactivex.disposables.a_2(0);
        registry = new ListenerRegistry();
        startedFlags = new byte[2];
        completedFlags = new byte[2];
    }

    /**
     * 创建控制器
     *
     * @return 控制器
     */
    public static SocketController create() {
        return new SocketController();
    }

    /**
     * 添加广播消息回调监听器
     *
     * @param listener 监听器
     */
    public void addPendingListener(Listener listener) {
        registry.addPendingListener(listener);
    }

    /**
     * 交由广播客户端与会话通道缓存该地址
     *
     * @param data 地址
     */
    public void sendData(String data) {
        // Caches the host on both paths; either may still be null before start or startSession,
        // and each is skipped independently.
        if (client != null) {
            client.cacheHost(data);
        }
        if (session != null) {
            session.sendData(data);
        }
    }

    /**
     * 添加会话消息回调监听器
     *
     * @param listener 会话消息回调监听器
     */
    public void addListener(Listener listener) {
        registry.addListener(listener);
    }

    /**
     * 清空广播消息回调监听器队列
     */
    public void clearPendingListeners() {
        registry.clearPendingListeners();
    }

    /**
     * 清空会话消息回调监听器队列
     */
    public void clearListeners() {
        registry.clearListeners();
    }

    /**
     * 启动控制器（广播 会话 接收器）
     *
     * @param timeout 接收超时
     */
    public void start(int timeout) {
        // 初始化广播客户端
        openClient();
        // 初始化接收器
        receive(timeout);
    }

    /**
     * 启动会话（发送 接收 连接）
     *
     * @param timeout 接收超时
     */
    public void startSession(int timeout) {
        // 初始化会话通道
        session = new SessionChannel();
        // Streams are subscribed before setListener runs, so a packet arriving in between finds
        // listener null and is dropped by SessionChannel's null check.
        session.start();
        session.startReceiving(timeout);
        // 注册回调监听器
        session.setListener(new Listener() {
            /**
             * 错误提示
             *
             * @param message   提示内容
             * @param throwable 错误
             * @param code      错误代码
             */
            @Override
            public void onError(@Nullable String message, @Nullable Throwable throwable, int code) {
                // Session errors, already remapped by SessionChannel, go to every registry
                // listener, main and pending alike.
                registry.notifyError(message, throwable, code);
            }

            @Override
            public void onReset() {
                // Fires once for each packet the session's send stream emits.
                registry.notifyReset();
            }

            // Refreshes the sender's host on both the broadcast client and the session before
            // registry listeners see the packet; the true result is not read by SessionChannel.
            @Override
            public boolean onMessage(Packet packet) {
                // 重新缓存host
                sendData(packet.getHost());
                // 派发消息响应
                registry.dispatchMessage(packet);
                // 消息是否被消费完毕
                return true;
            }
        });
    }

    /**
     * 启动接收器（负责udp广播消息接收处理）
     *
     * @param timeout 接收超时
     */
    public final void receive(int timeout) {
        // 如果为空 终止执行
        if (client == null) {
            // receive depends on openClient having created client; called on its own before that,
            // it does nothing.
            return;
        }
        // 接收广播响应
        client.receiveStream(timeout, 0, -1, true).subscribe(new UdpErrorListener<Packet>() {
            @Override
            public void onComplete() {
                // Index 1 is the receive stream; onStop reaches listeners only once the send
                // stream at index 0 has also completed.
                markCompleted(1);
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.b_2 d) {
                disposables.b(d);
                markStarted(1);
            }

            @Override
            public void onUdpError(@NonNull UdpInteractiveException exception) {
                int errorCode = exception.getErrorCode();
                // Broadcast-side errors keep their original code, unlike the session streams,
                // which remap them.
                registry.notifyError("接收数据异常", exception, errorCode);
            }

            @Override
            public void onNext(@NonNull Packet receive) {
                // Intercept dispatch runs before the host is re-cached, so listeners see the
                // packet before its sender is stored.
                registry.dispatchIntercept(receive);
                sendData(receive.getHost());
            }
        });
    }

    /**
     * 开启客户端（负责udp广播发送处理）
     */
    public final void openClient() {
        client = new UdpClient();
        client.listener = new Transport();
        // 发送广播
        client.sendStream().subscribe(new UdpErrorListener<Packet>() {
            @Override
            public void onComplete() {
                markCompleted(0);
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.b_2 d) {
                disposables.b(d);
                // Index 0 is the send stream; together with index 1 from receive, this triggers
                // notifyStart.
                markStarted(0);
            }

            @Override
            public void onUdpError(@NonNull UdpInteractiveException exception) {
                int errorCode = exception.getErrorCode();
                registry.notifyError("发送数据异常", exception, errorCode);
            }

            @Override
            public void onNext(@NonNull Packet send) {
                // Each sent broadcast packet only runs notifyProbe, which invokes no Listener
                // callback.
                registry.notifyProbe();
            }
        });
    }

    /**
     * 停止控制器
     */
    public void stop() {
        // 释放UDP数据重置标识
        reset();
        // 清空监听器
        clearListeners();
        // After reset, both listener lists are emptied, so a later start needs listeners added
        // again before any callback arrives.
        clearPendingListeners();
    }

    /**
     * 移除广播消息回调监听器
     *
     * @param listener 监听器
     */
    public void removePendingListener(Listener listener) {
        registry.removePendingListener(listener);
    }

    /**
     * 交由广播客户端与会话通道移除该地址
     *
     * @param data 地址
     */
    public void sendCommand(String data) {
        // Removes the host on both paths, and each path is skipped if it has not been created.
        if (client != null) client.removeHost(data);
        if (session != null) session.sendCommand(data);
    }

    /**
     * 移除会话消息回调监听器
     *
     * @param listener 会话消息回调监听器
     */
    public void removeListener(Listener listener) {
        registry.removeListener(listener);
    }

    /**
     * Synchronized on this controller, as is sendSessionMessage, so the two never run at the same
     * time; it does nothing before openClient.
     */
    public synchronized void sendMessage(Packet packet) {
        // 客户端为空则不发送
        if (client == null) {
            return;
        }

        client.dispatch(packet);
    }

    public synchronized void sendSessionMessage(Packet packet) {
        if (session == null) return;
        session.sendMessage(packet);
    }

    /**
     * Sets a flag rather than counting, so repeated onComplete calls for one index cannot reach 2
     * alone; for example index 1 then index 0 gives 1+1=2 and notifyAllDone runs. Any later call
     * while both slots are 1 notifies again.
     */
    public final void markCompleted(int index) {
        completedFlags[index] = 1;// 回调任务完成
        if (completedFlags[0] + completedFlags[1] == 2) {
            registry.notifyAllDone();
        }
    }

    /**
     * Same rule as markCompleted: send subscribing gives (1,0), then receive gives (1,1), whose
     * sum of 2 fires notifyStart.
     */
    public final void markStarted(int index) {
        startedFlags[index] = 1;// 回调任务开启
        if (startedFlags[0] + startedFlags[1] == 2) {
            registry.notifyStart();
        }
    }

    /**
     * 重置
     * <p>
     * 取消订阅并重置状态标识
     */
    public void reset() {
        // rxjava无效连接回收
        disposables.e();
        // The session is closed but the field is kept, so sendSessionMessage still reaches it and
        // returns early inside because its client is null.
        if (session != null) {
            session.close();
        }
        if (client != null) client = null;
        // 重置状态
        Arrays.fill(startedFlags, (byte) 0);
        // Zeroing both arrays lets the next start fire notifyStart and notifyAllDone again from
        // scratch.
        Arrays.fill(completedFlags, (byte) 0);
    }
}
