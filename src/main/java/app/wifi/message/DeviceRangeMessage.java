/*
 * Parses a six-byte range reply. The reply holds a header byte with the device code, then
 * MSG_TYPE, then two 16-bit values, each built from a pair of bytes by ByteCodec.joinBytes, with
 * highFirst passed along.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import util.ByteCodec;
import wifi.command.WifiCommandUtils;

public class DeviceRangeMessage extends WifiMessage {
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 4;

    public WifiDevice device2;
    public int rangeStart;
    public int rangeEnd;

    public DeviceRangeMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public void clear() {
        device2 = null;
        rangeStart = 0;
        rangeEnd = 0;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least six bytes or indexing throws ArrayIndexOutOfBoundsException; device is
        // updated even when the checks fail.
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
        // rangeStart comes from bytes 2 and 3, and rangeEnd from bytes 4 and 5, so the two values
        // never share a byte.
        rangeStart = ByteCodec.joinBytes(bytes[2], bytes[3], highFirst);
        rangeEnd = ByteCodec.joinBytes(bytes[4], bytes[5], highFirst);
        return true;
    }

    // The argument is ignored.
    public DeviceRangeMessage(int i) {
        super(0);
    }
}
