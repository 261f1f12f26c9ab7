/*
 * Sends a device-coded command with one value byte, and decodes replies that carry that value plus
 * UTF-8 text.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import wifi.command.WifiCommandUtils;

public class IntStringMessage extends WifiMessage {
    public final int commandCode = 7;

    public int value;
    public String text;

    public IntStringMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // Only value, cut to 8 bits, follows the header; text is not sent.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(commandCode, device, highFirst),
                (byte) value
        };
    }

    @Override
    public void clear() {
        value = 0;
        text = null;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean verify(byte[] bytes) {
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        if (commandCode != (highFirst ? nibbles[1] : nibbles[0])) {
            return false;
        }
        // Read from a signed byte, so 0xFF arrives as -1.
        value = bytes[1];
        // The text spans from index 2 up to but excluding the last byte, so a six-byte reply
        // decodes bytes 2 to 4. Fewer than three bytes gives a negative length and an
        // IndexOutOfBoundsException.
        text = new String(bytes, 2, bytes.length - 3, Charset.forName("utf-8"));
        return true;
    }
}
