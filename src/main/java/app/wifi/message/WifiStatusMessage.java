/*
 * Queries wifi status with a two-byte frame and turns the second byte of the reply into a
 * WifiStatus.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import wifi.command.WifiCommandUtils;

public class WifiStatusMessage extends WifiMessage {
    public final int commandCode = 2;

    public WifiStatus status;

    public WifiStatusMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(commandCode, device, highFirst),
                0// always 0
        };
    }

    @Override
    public void clear() {
        status = null;
    }

    public WifiStatus getStatus() {
        return status;
    }

    public void setStatus(WifiStatus status) {
        this.status = status;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs two bytes; device is set even when the code check fails.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        if (commandCode != (highFirst ? nibbles[1] : nibbles[0])) {
            return false;
        }
        // Mapping the raw byte is left to WifiStatus.toStatus; status stays null until a matching
        // reply arrives or setStatus runs.
        status = WifiStatus.toStatus(bytes[1]);
        return true;
    }
}
