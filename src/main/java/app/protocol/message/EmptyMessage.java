/*
 * A bodyless message: every input passes verify, getBytes yields an empty array, and clear has
 * nothing to reset.
 */
package app.protocol.message;

import app.protocol.CheckableBase;

public class EmptyMessage extends CheckableBase {

    public EmptyMessage() {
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
        /* Nothing to clear */
    }

    public EmptyMessage(int i) {
    }
}
