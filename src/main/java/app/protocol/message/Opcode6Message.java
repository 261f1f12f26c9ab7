package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 6},
 * i.e., it has opcode {@code 6}
 */
public class Opcode6Message extends Packet {

    public Opcode6Message() {
        setCommandSet((byte) 6);
        setSequence(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Accepts only when the base packet check passes and the opcode is 6.
        return super.verify(data)
                && getCommandSet() == 6;
    }

}
