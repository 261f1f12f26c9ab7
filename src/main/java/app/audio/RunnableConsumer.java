/*
 * RxJava consumer that runs each Runnable it receives on the thread delivering it.
 */
package app.audio;

import io.reactivex.functions.Consumer;

public final class RunnableConsumer implements Consumer<Runnable> {
    @Override
    public void accept(Runnable value) {
        value.run();
    }
}
