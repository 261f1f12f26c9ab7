/*
 * Stream action that passes the packet fixed at construction to each Listener's filterMessage and
 * discards the boolean result, so every listener sees the packet.
 */
package udp.callback;

import java.util.function.Consumer;

import model.Packet;

/**
 * 过滤回调消费对象
 */
public final class FilterConsumer implements Consumer {
    public final Packet message;

    public FilterConsumer(Packet message) {
        this.message = message;
    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).filterMessage(this.message);
    }

}
