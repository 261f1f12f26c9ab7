package media.encoder;

import function.Consumer2;

public final class RunnableConsumer implements Consumer2<Object> {
    /**
     * Accepts only an EncodeLoop; any other object throws ClassCastException.
     */
    @Override public final void accept(Object runnable) {
        ((VideoEncoder.EncodeLoop) runnable).run();
    }
}
