/*
 * Builds and parses the camera brand message. The first byte packs MSG_HEADER with the device
 * code, the second byte is MSG_TYPE, and the third holds a flag and a brand code combined by
 * ByteCodec. Both directions follow the inherited highFirst order.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.CameraBrand;

import util.ByteCodec;
import wifi.command.WifiCommandUtils;

public class CameraBrandMessage extends WifiMessage {
    public static final int FLAG_PLAIN = 0;
    public static final int FLAG_ENCRYPTED = 128;
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 6;

    public boolean encrypted;
    public CameraBrand brand;

    public CameraBrandMessage() {
        super(0);
        // Calling clear here makes brand start as CameraBrand.ERROR rather than null.
        clear();
    }

    @Override
    public byte[] getBytes() {
        // FLAG_ENCRYPTED is 128, which the byte cast turns into -128 before the combine step.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_HEADER, device, highFirst),
                MSG_TYPE,
                ByteCodec.combine(
                        (byte) (encrypted ? FLAG_PLAIN : FLAG_ENCRYPTED),
                        (byte) CameraBrand.to(brand),
                        highFirst
                )
        };
    }

    @Override
    public void clear() {
        encrypted = false;
        brand = CameraBrand.ERROR;
    }

    public CameraBrand getBrand() {
        return brand;
    }

    public void setBrand(CameraBrand brand) {
        this.brand = brand;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least three bytes; device is set before either check runs.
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
        // The whole third byte goes to CameraBrand.from, and encrypted keeps whatever value it
        // had.
        brand = CameraBrand.from(bytes[2]);
        return true;
    }
}
