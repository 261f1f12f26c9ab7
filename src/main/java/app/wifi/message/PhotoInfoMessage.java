/*
 * Requests photo information by number, and parses the number byte and the UTF-8 name from the
 * reply.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;

import java.nio.charset.Charset;

import wifi.command.WifiCommandUtils;

public class PhotoInfoMessage extends WifiMessage {
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 1;

    public PhotoInfoNumber photoNumber;
    public String name;

    public PhotoInfoMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // photoNumber must be set first; after construction or clear it is null, and getNumber
        // then throws NullPointerException.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_HEADER, device, highFirst),
                MSG_TYPE,
                (byte) photoNumber.getNumber()
        };
    }

    @Override
    public void clear() {
        photoNumber = null;
        name = null;
    }

    public String getName() {
        return name;
    }

    public void setPhotoNumber(PhotoInfoNumber photoNumber) {
        this.photoNumber = photoNumber;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least three bytes; device is set before the checks run.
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
        photoNumber = PhotoInfoNumber.from(bytes[2]);
        // The name runs from index 3 to the end, so a three-byte reply gives an empty name.
        name = new String(bytes, 3, bytes.length - 3, Charset.forName("utf-8"));
        return true;
    }

    // The argument is ignored.
    public PhotoInfoMessage(int i) {
        super(0);
    }
}
