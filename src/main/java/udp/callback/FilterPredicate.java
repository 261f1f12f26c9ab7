/*
 * Predicate that offers its stored packet to a Listener's filterMessage and returns that answer,
 * so anyMatch stops at the first listener that intercepts it.
 */
package udp.callback;

import java.util.function.Predicate;

import model.Packet;

/**
 * 过滤预测判断对象
 */
public final class FilterPredicate implements Predicate {
    public final Packet message;

    public FilterPredicate(Packet message) {
        this.message = message;
    }

    // java.util.function.Predicate.test(java.lang.Object)
    @Override
    public final boolean test(Object obj) {
        return ((Listener) obj).filterMessage(this.message);
    }

}
