/*
 * Stream action that calls onStart on each Listener it receives; the int constructor ignores its
 * argument.
 */
package udp.callback;

import java.util.function.Consumer;

/**
 * 启动回调消费对象
 */
public final class StartConsumer implements Consumer {
    public StartConsumer() {

    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).onStart();
    }

    public StartConsumer(int i) {

    }

}
