/*
 * Predicate returning a Listener's onMessage result for the stored packet; under anyMatch, the
 * first listener returning true ends dispatch to the rest.
 */
package udp.callback;

import java.util.function.Predicate;

import model.Packet;

/**
 * 消息预测判断回调对象
 */
public final class MessagePredicate implements Predicate {
    public final Packet message;

    public MessagePredicate(Packet message) {
        this.message = message;
    }

    // java.util.function.Predicate.test(java.lang.Object)
    @Override
    public final boolean test(Object obj) {
        return ((Listener) obj).onMessage(this.message);
    }

}
