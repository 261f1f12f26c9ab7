package app.protocol.message;

import app.protocol.Packet;

/**
 * A packet with fixed {@code sequence} equal to {@code 24}
 */
public class Length24Message extends Packet {

    public Length24Message() {
    }

    @Override
    public boolean verify(byte[] data) {
        // Rejects any packet whose sequence is not 24 after the base check.
        return super.verify(data)
                && getSequence() == 24;
    }

    public Length24Message(int i) {
    }
}
