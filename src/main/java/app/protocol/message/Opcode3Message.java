package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 3},
 * i.e., it has opcode {@code 3}
 */
public class Opcode3Message extends Packet {

    public Opcode3Message() {
        setCommandSet((byte) 3);
        setSequence(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Accepts only when the base packet check passes and the opcode is 3.
        return super.verify(data)
                && getCommandSet() == 3;
    }
}
