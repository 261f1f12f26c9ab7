package codec;

import function.g_2;

/**
 * Runs each SignalRunnable it is given on the calling thread. BaseCodec.start uses it to run
 * OutputLoop.
 */
public final class RunnableConsumer implements g_2<SignalRunnable> {
    @Override
    public final void accept(SignalRunnable consumer) {
        consumer.run();
    }
}
