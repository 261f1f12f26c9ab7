/*
 * Uses tag 0x0B. verify reads the second byte as an on/off state, and getBytes always sends 0x0B
 * followed by a zero byte, whatever enabled holds.
 */
package app.protocol.message;

import bytes.ByteArrays;

public class ModeToggleMessage extends IndexedMessage {

    public boolean enabled;

    public ModeToggleMessage() {
        super(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Input under two bytes or with another tag returns false and keeps enabled. Any second
        // byte other than 1 reads as off.
        if (data.length >= 2) {
            if (data[0] == 0x0B) {
                enabled = data[1] == 1; // 0-off 1-on
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(new byte[]{0x0B}, new byte[][]{{0}});
    }

    @Override
    public void clear() {
        enabled = false;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public ModeToggleMessage(int i) {
        super(0);
    }
}
