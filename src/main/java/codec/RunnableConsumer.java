/*
 * Lets an RxJava stream run each emitted SignalRunnable synchronously on the thread that delivers
 * it.
 */
package codec;

import io.reactivex.functions.Consumer;

public final class RunnableConsumer implements Consumer<SignalRunnable> {
    @Override
    public final void accept(SignalRunnable consumer) {
        consumer.run();
    }
}
