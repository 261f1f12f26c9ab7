/*
 * Stream action that only calls getClass on each element, so a null listener throws
 * NullPointerException; no Listener callback runs, and the int argument is ignored.
 */
package udp.callback;

import java.util.function.Consumer;

/**
 * 探测回调消费对象（仅对监听器做非空检查）
 */
public final class ProbeConsumer implements Consumer {
    public ProbeConsumer() {

    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).getClass();
    }

    public ProbeConsumer(int i) {

    }

}
