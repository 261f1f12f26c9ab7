/*
 * Packet fixed to sequence 24. verify accepts bytes only when base verification passes and the
 * sequence is 24.
 */
package device.protocol;

import app.protocol.Packet;

public class StatusPacket extends Packet {

    public StatusPacket() {
        super();
        setSequence(24);
    }

    @Override
    public boolean verify(byte[] bytes) {
        return super.verify(bytes) && getSequence() == 24;
    }
}
