package app.audio;

import function.Consumer2;

/**
 * Runs each Runnable it receives on whichever thread delivers it.
 */
public final class RunnableConsumer implements Consumer2<Runnable> {
    @Override
    public void accept(Runnable value) {
        value.run();
    }
}
