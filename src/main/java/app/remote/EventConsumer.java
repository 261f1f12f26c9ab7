/*
 * Adapts a ClientTransport to Consumer: each input is cast to DeviceMessage and passed to
 * dispatchMessage with the flag false.
 */
package app.remote;

import java.util.function.Consumer;

public final class EventConsumer implements Consumer {
    public final ClientTransport handler;

    public EventConsumer(ClientTransport handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        handler.dispatchMessage((DeviceMessage) input, false);
    }
}
