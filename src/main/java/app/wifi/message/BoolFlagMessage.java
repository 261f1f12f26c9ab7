/*
 * Encodes and decodes a two-byte wifi message. Its first byte packs code MSG_TYPE with the
 * inherited device code, using the inherited highFirst order, and its second byte carries the
 * flag.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class BoolFlagMessage extends WifiMessage {
    public static final int MSG_TYPE = 9;
    public boolean enabled;

    public BoolFlagMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // The second byte sent is always 0, so enabled is filled only by verify.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_TYPE, device, highFirst),
                0
        };
    }

    @Override
    public void clear() {
        enabled = false;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least two bytes; device is overwritten before the code check, so even a
        // rejected frame changes it.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        if (MSG_TYPE != (highFirst ? nibbles[1] : nibbles[0])) {
            return false;
        }
        // Bytes are signed, so 0x01 to 0x7F set true, while 0 and 0x80 to 0xFF set false.
        enabled = bytes[1] > 0;
        return true;
    }

    // The argument is ignored.
    public BoolFlagMessage(int i) {
        super(0);
    }
}
