/*
 * Stream action that calls onReset on each Listener it receives; the int constructor ignores its
 * argument.
 */
package udp.callback;

import java.util.function.Consumer;

/**
 * 重置回调消费对象
 */
public final class ResetConsumer implements Consumer {
    public ResetConsumer() {

    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).onReset();
    }

    public ResetConsumer(int i) {

    }
}
