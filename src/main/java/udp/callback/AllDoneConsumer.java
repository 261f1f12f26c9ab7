/*
 * Stream action that calls onStop on each Listener it receives; the int constructor ignores its
 * argument.
 */
package udp.callback;

import java.util.function.Consumer;

public final class AllDoneConsumer implements Consumer {
    public AllDoneConsumer() {

    }

    // java.util.function.Consumer.accept(java.lang.Object)
    @Override
    public final void accept(Object obj) {
        ((Listener) obj).onStop();
    }

    public AllDoneConsumer(int i) {

    }

}
