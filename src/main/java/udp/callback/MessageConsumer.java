/*
 * Stream action that hands the stored packet to each Listener's onMessage and ignores whether it
 * was consumed, so no listener can stop delivery.
 */
package udp.callback;

import java.util.function.Consumer;

import model.Packet;

/**
 * 消息回调消费对象
 */
public final class MessageConsumer implements Consumer {
    public final Packet message;

    public MessageConsumer(Packet message) {
        this.message = message;
    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).onMessage(this.message);
    }

}
