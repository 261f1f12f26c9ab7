/*
 * An empty reply: verify returns true for any data, getBytes returns zero bytes, and clear has no
 * fields to reset.
 */
package app.protocol.message;

import app.protocol.CheckableBase;

public class EmptyReply extends CheckableBase {

    public EmptyReply() {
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
        // Nothing to do
    }

    public EmptyReply(int i) {
    }
}
