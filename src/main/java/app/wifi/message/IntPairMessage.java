/*
 * Carries two small integers in a four-byte frame in both directions. The frame holds a header
 * byte with the device code, then MSG_TYPE, then one byte per value.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class IntPairMessage extends WifiMessage {
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 3;

    public int firstValue;
    public int secondValue;

    public IntPairMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // Each value is cut to its low 8 bits, so 300 is sent as 44.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_HEADER, device, highFirst),
                MSG_TYPE,
                (byte) firstValue,
                (byte) secondValue
        };
    }

    @Override
    public void clear() {
        firstValue = 0;
        secondValue = 0;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs four bytes; device changes before the checks run.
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
        // Sign extension applies, so a received 0xC8 becomes -56.
        firstValue = bytes[2];
        secondValue = bytes[3];
        return true;
    }

    // The argument is ignored.
    public IntPairMessage(int i) {
        super(0);
    }
}
