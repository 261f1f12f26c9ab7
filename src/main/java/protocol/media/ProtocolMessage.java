/*
 * UsbMessage subclass adding nothing; it passes 0 to the superclass constructor.
 */
package protocol.media;

import protocol.UsbMessage;

public class ProtocolMessage extends UsbMessage {

    public ProtocolMessage() {
        super(0);
    }
}
