package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 7},
 * i.e., it has opcode {@code 7}
 */
public class Opcode7Message extends Packet {

    public Opcode7Message() {
        setCommandSet((byte) 7);
        setSequence(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Accepts only when the base packet check passes and the opcode is 7.
        return super.verify(data)
                && getCommandSet() == 7;
    }

}
