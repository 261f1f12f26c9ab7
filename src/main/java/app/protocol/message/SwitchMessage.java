/*
 * Carries an on/off state under tag 0x02 in both directions. getBytes writes 0x02 and then ON or
 * OFF, and verify reads the same layout, so a built message parses back to the same state.
 */
package app.protocol.message;

import bytes.ByteArrays;

public class SwitchMessage extends IndexedMessage {

    public static final byte OFF = 0;
    public static final byte ON = 1;

    public boolean enabled;

    public SwitchMessage() {
        super(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Input under two bytes or with another tag returns false without touching enabled. Any
        // second byte other than 1 counts as off.
        if (data.length >= 2) {
            if (data[0] == 0x02) {
                enabled = data[1] == 1; // 0-off 1-on
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(new byte[]{0x02}, new byte[][]{{enabled ? ON : OFF}});
    }

    @Override
    public void clear() {
        enabled = false;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SwitchMessage(int i) {
        super(0);
    }
}
