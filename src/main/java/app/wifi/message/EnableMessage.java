/*
 * Sends a two-byte enable command: the device code packed with commandCode 4, then 1 when enabled
 * and 0 otherwise.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import wifi.command.WifiCommandUtils;

public class EnableMessage extends WifiMessage {
    public final int commandCode = 4;

    public boolean enabled;

    public EnableMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(commandCode, device, highFirst),
                (byte) (enabled ? 1 : 0)
        };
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

    @Override
    public boolean verify(byte[] bytes) {
        // Reads only the first byte, setting device and matching the code; enabled is never parsed
        // from a reply.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        return commandCode == (highFirst ? nibbles[1] : nibbles[0]);
    }
}
