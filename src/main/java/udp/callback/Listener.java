package udp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import logging.LifecycleListener;
import model.Packet;

/**
 * 套接字事件监听器
 * <p>
 * 用于接收广播与会话通道中的消息收发、异常等事件回调。
 * </p>
 */
public interface Listener extends LifecycleListener {

    /**
     * 会话通道发送数据后的回调<br>
     */
    default void onReset() {

    }

    /**
     * 广播消息过滤回调<br>
     * <p>
     * 接收到广播消息时调用，可用于拦截该消息。<br>
     * </p>
     *
     * @param packet 已接收到的消息包对象。
     * @return 返回 {@code true} 表示该消息已被当前回调拦截或处理，后续监听器将不再收到该消息；<br>
     * 返回 {@code false} 表示该消息后续应继续分发给其他监听器处理。
     */
    @WorkerThread
    default boolean filterMessage(@NonNull Packet packet) {
        // Default lets every broadcast packet through, so a listener that does not override this
        // never stops later listeners from seeing it.
        return false;
    }

    default void onClose() {

    }

    /**
     * 消息回调<br>
     *
     * @param packet 接收到的消息包。
     * @return 返回 {@code true} 表示该消息已被当前回调拦截或处理，后续监听器将不再收到该消息；<br>
     * 返回 {@code false} 表示该消息后续应继续分发给其他监听器处理。
     */
    default boolean onMessage(Packet packet) {
        // Default false keeps dispatch going to the next listener.
        return false;
    }

}
