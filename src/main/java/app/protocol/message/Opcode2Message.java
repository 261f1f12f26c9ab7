package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 2},
 * i.e., it has opcode {@code 2}
 */
public class Opcode2Message extends Packet {

    public Opcode2Message() {
        // Unlike the other opcode classes, sequence is not reset to 0 here.
        setCommandSet((byte) 2);
    }

    @Override
    public boolean verify(byte[] data) {
        return super.verify(data)
                && getCommandSet() == 2;
    }

}
