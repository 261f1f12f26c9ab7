package com.dorratec.protocol.keys;

/**
 * 按键事件码，见 {@link KeyCodec#encode(int, int, int)}
 */
public class Event {
    public final int event;

    public Event(int event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "Event{" + Integer.toHexString(event) + '}';
    }
}
