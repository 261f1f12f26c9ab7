/*
 * Runs each received item, cast to VideoEncoder.EncodeLoop, on the delivering thread.
 */
package media.encoder;

import io.reactivex.functions.Consumer;

public final class RunnableConsumer implements Consumer<Object> {
    @Override public final void accept(Object runnable) {
        ((VideoEncoder.EncodeLoop) runnable).run();
    }
}
