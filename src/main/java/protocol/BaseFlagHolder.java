/*
 * Base Sendable that keeps a readiness flag and a byte order flag: setActive writes the flag that
 * isReady returns, and the no-argument constructor starts it as not ready.
 */
package protocol;

import app.command.Sendable;

public abstract class BaseFlagHolder implements Sendable {

    public boolean enabled;
    public boolean bigEndian;

    public BaseFlagHolder() {
        enabled = false;
    }

    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public BaseFlagHolder(int i) {
    }
}
