/*
 * Base for messages that pair a Length24Message header, with sequence 0x18 and encryption off,
 * with a subclass's IndexedMessage body whose checked flag is cleared.
 */
package app.command;

import app.protocol.message.IndexedMessage;
import app.protocol.message.Length24Message;

public abstract class AsyncBaseMessage<T extends IndexedMessage> extends BaseMessage<Length24Message, T> {

    public AsyncBaseMessage(final T frame) {
        super(new Length24Message(0), frame);
        getHeader().setSequence(0x18);
        getHeader().setEncrypted(false);
        getFrame().checked = false;
    }

}
