package app.protocol;

import app.command.Sendable;

public abstract class CheckableBase implements Sendable {
    public boolean checked = false;
    /** true: big-endian body; the gimbal link is little-endian */
    public boolean byteOrder = false;

    /**
     * isReady and setActive share the checked flag, so activating also marks ready.
     */
    @Override
    public final boolean isReady() {
        return checked;
    }

    @Override
    public final void setActive(final boolean value) {
        checked = value;
    }
}
