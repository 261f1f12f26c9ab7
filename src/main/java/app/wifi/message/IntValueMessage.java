/*
 * Requests a count with a two-byte frame and reads the count back from the second byte of the
 * reply.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class IntValueMessage extends WifiMessage {
    public static final int MSG_TYPE = 8;
    public int count;

    public IntValueMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // The second byte is always 0; count travels only in replies.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_TYPE, device, highFirst),
                0
        };
    }

    @Override
    public void clear() {
        count = 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean verify(byte[] bytes) {
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        if (MSG_TYPE != (highFirst ? nibbles[1] : nibbles[0])) {
            return false;
        }
        // Signed byte, so counts above 127 arrive negative: 0xFF reads as -1.
        count = bytes[1];
        return true;
    }

    // The argument is ignored.
    public IntValueMessage(int i) {
        super(0);
    }
}
