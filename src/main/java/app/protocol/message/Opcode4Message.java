package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 4},
 * i.e., it has opcode {@code 4}
 */
public class Opcode4Message extends Packet {

    public Opcode4Message() {
        setCommandSet((byte) 4);
        setSequence(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Accepts only when the base packet check passes and the opcode is 4.
        return super.verify(data)
                && getCommandSet() == 4;
    }
}
