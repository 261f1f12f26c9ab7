/*
 * Sends a two-byte toggle: the device code packed with commandCode 3, then 1 when active and 0
 * otherwise.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class ToggleMessage extends WifiMessage {
    public final int commandCode = 3;

    public boolean active;

    public ToggleMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(commandCode, device, highFirst),
                (byte) (active ? 1 : 0)
        };
    }

    @Override
    public void clear() {
        active = false;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive2(boolean value) {
        active = value;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Accepts any frame whose first byte carries code 3, updating device but not active.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        return commandCode == (highFirst ? nibbles[1] : nibbles[0]);
    }
}
