/*
 * A Consumer2 whose accept discards its input and does nothing.
 */
package app.remote;

import function.Consumer2;

public final class NoOpConsumer implements Consumer2 {

    @Override
    public final void accept(Object input) {

    }
}
