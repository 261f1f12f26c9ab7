/*
 * A status message without content: verify accepts every input, getBytes returns an empty array,
 * and clear resets nothing.
 */
package app.protocol.message;

import app.protocol.CheckableBase;

public class EmptyStatusMessage extends CheckableBase {

    public EmptyStatusMessage() {
    }

    @Override
    public boolean verify(byte[] data) {
        return true;
    }

    @Override
    public byte[] getBytes() {
        return new byte[0];
    }

    @Override
    public void clear() {
        /* Do nothing */
    }

    public EmptyStatusMessage(int i) {
    }
}
