package app.protocol.message;

import app.protocol.CheckableBase;

/**
 * Base for messages whose first payload byte tells which message it is
 */
public abstract class IndexedMessage extends CheckableBase {

    public IndexedMessage() {
    }

    /**
     * The int argument is ignored; both constructors do the same.
     */
    public IndexedMessage(int i) {
    }
}
