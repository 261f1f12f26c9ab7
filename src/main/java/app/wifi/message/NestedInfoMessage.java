/*
 * Sends a three-byte request. When a reply has a matching header and MSG_TYPE, it hands the whole
 * array to NestedInfo for parsing.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class NestedInfoMessage extends WifiMessage {
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 5;
    public NestedInfo info;

    public NestedInfoMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_HEADER, device, highFirst),
                MSG_TYPE,
                0
        };
    }

    @Override
    public void clear() {
        info = null;
    }

    public NestedInfo getInfo() {
        return info;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least two bytes for the checks; device is set first, even for replies that fail
        // them.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        if (MSG_HEADER != (highFirst ? nibbles[1] : nibbles[0])) {
            return false;
        }
        if (bytes[1] != MSG_TYPE) {
            return false;
        }
        // highFirst is passed on, so NestedInfo receives the same byte order flag as this message.
        info = new NestedInfo(bytes, highFirst);
        return true;
    }

    // The argument is ignored.
    public NestedInfoMessage(int i) {
        super(0);
    }
}
