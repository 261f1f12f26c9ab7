package app.protocol.message;

/**
 * A packet with fixed {@code commandSet} equal to {@code 8}
 * and fixed {@code sequence} equal to {@code 24}
 */
public class Opcode8Message extends Length24Message {

    public Opcode8Message() {
        super(0);
        setCommandSet((byte) 8);
        setSequence(24);
    }

    @Override
    public boolean verify(byte[] data) {
        // Passes only when Length24Message accepts it (sequence 24) and the opcode is 8.
        return super.verify(data)
                && getCommandSet() == 8;
    }
}
