package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 1},
 * i.e., it has opcode {@code 1}
 */
public class Opcode1Message extends Packet {

    public Opcode1Message() {
        setCommandSet((byte) 1);
        setSequence(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Accepts only when the base packet check passes and the opcode is 1.
        return super.verify(data)
                && getCommandSet() == 1;
    }
}
