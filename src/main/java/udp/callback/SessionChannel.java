/*
 * Runs one UdpClient for a session: start subscribes to its send stream and startReceiving to its
 * receive stream, and each subscription is handed to disposables. Received packets reach the
 * listener's onMessage and their host is cached on the client, while each sent packet becomes an
 * onReset call. Each stream remaps error codes before ErrorDispatcher gets them.
 */
package udp.callback;

import io.reactivex.annotations.NonNull;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;
import com.dorratec.zysocket.util.ErrorDispatcher;

import model.Packet;
import net.altevel.UdpClient;
import net.altevel.UdpErrorListener;
import schedulers.IoScheduler;
import transport.Transport;

/**
 * 会话通道
 * <p>
 * 根据会话的启动、关闭等动作控制客户端建立会话周期内的消息接收发送
 */
public class SessionChannel {

    public final io.reactivex.disposables.a_2 disposables;
    public UdpClient client;
    /**
     * Single receiver of messages, resets and errors; it may be null before setListener and after
     * close.
     */
    public Listener listener;

    public SessionChannel() {
        disposables = new io.reactivex.disposables.a_2(0);
    }

    /**
     * Only caches the host on the client; no packet is sent.
     */
    public void sendData(String host) {
        if (client == null) return;
        client.cacheHost(host);
    }

    public void startReceiving(int timeout) {
        if (client == null) return;
        client.receiveStream(timeout, 0, -1, true)
                .i4(IoScheduler.get())
                .subscribe(new UdpErrorListener<Packet>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.b_2 disposable) {
                        disposables.b(disposable);
                    }

                    @Override
                    public void onUdpError(@NonNull UdpInteractiveException exception) {
                        // 错误码映射执行
                        int errorCode;
                        // Receive-side codes 10400, 10401 and 10403 become 10600, 10601 and 10602;
                        // for example 10402 matches no case and is reported unchanged as 10402.
                        switch (exception.getErrorCode()) {
                            case 10400 -> errorCode = 10600;
                            case 10401 -> errorCode = 10601;
                            case 10403 -> errorCode = 10602;
                            default -> errorCode = exception.getErrorCode();
                        }
                        ErrorDispatcher.dispatch("接收数据异常", exception, errorCode, listener);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull Packet send) {
                        // The listener is notified before the sender's host is re-cached; both
                        // fields are null-checked because close sets them to null.
                        if (listener != null) listener.onMessage(send);
                        if (client != null) client.cacheHost(send.getHost());
                    }
                });
    }

    /**
     * Must run before startReceiving and the send methods, which return early while client is
     * null.
     */
    public void start() {
        client = new UdpClient();
        client.listener = new Transport();
        client.sendStream().subscribe(new UdpErrorListener<Packet>() {

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.b_2 disposable) {
                disposables.b(disposable);
            }

            @Override
            public void onUdpError(@NonNull UdpInteractiveException exception) {
                // 错误码映射执行
                int errorCode;
                // Send-side mapping turns 10300, 10301 and 10302 into 10500, 10501 and 10502; any
                // other code passes through unchanged.
                switch (exception.getErrorCode()) {
                    case 10300 -> errorCode = 10500;
                    case 10301 -> errorCode = 10501;
                    case 10302 -> errorCode = 10502;
                    default -> errorCode = exception.getErrorCode();
                }
                ErrorDispatcher.dispatch("发送数据异常", exception, errorCode, listener);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull Packet send) {
                // Each packet the send stream emits becomes onReset, which SocketController relays
                // as a registry-wide reset.
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
    }

    /**
     * Removes the host from the client's cache; nothing is sent.
     */
    public void sendCommand(String host) {
        if (client == null) return;
        client.removeHost(host);
    }

    public void sendMessage(Packet packet) {
        if (client == null) return;
        client.dispatch(packet);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Acts on disposables first, then drops listener and client; the channel ignores sends and
     * receives until start builds a new client.
     */
    public void close() {
        // rxjava无效连接回收
        disposables.e();
        setListener(null);
        if (client != null) client = null;
    }
}
