/*
 * Packet fixed to sequence 0x1c; verify also rejects any packet whose parsed sequence differs.
 */
package device.axis;

import app.protocol.Packet;

public class ModelMessage extends Packet {

    public ModelMessage() {
        setSequence(0x1c);
    }

    @Override
    public boolean verify(byte[] data) {
        return super.verify(data) && getSequence() == 0x1c;
    }

}
