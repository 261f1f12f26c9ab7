/*
 * Field-less UsbMessage subclass whose constructor only passes zero to the superclass constructor.
 */
package app.protocol.command;

import protocol.UsbMessage;

public class DefaultCommand extends UsbMessage {
    public DefaultCommand() {
        super(0);
    }
}
