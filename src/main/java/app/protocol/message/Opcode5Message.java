package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code commandSet} equal to {@code 5},
 * i.e., it has opcode {@code 5}
 */
public class Opcode5Message extends Packet {

    public Opcode5Message() {
        setCommandSet((byte) 5);
        // No verify override here, so replies are checked only by Packet.
        setSequence(0);
    }

}
