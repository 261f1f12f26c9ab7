package protocol;

import app.command.Sendable;

public abstract class BaseFlagHolder implements Sendable {

    public boolean enabled;

    public BaseFlagHolder() {
        enabled = false;
    }

    /**
     * Ready exactly when setActive(true) was the last call; starts false.
     */
    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public BaseFlagHolder(int i) {
    }
}
