/*
 * Exchanges a mode and a duration. Outgoing frames carry the header, MSG_TYPE and mode only, while
 * replies also carry a duration in bytes 3 and 4.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import util.ByteCodec;
import wifi.command.WifiCommandUtils;

public class ValuePairMessage extends WifiMessage {
    public static final int MSG_HEADER = 11;
    public static final int MSG_TYPE = 2;

    public int mode;
    public int duration;

    public ValuePairMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        // mode is cut to 8 bits, so 260 is sent as 4.
        return new byte[]{
                WifiCommandUtils.combineWithDeviceCode(MSG_HEADER, device, highFirst),
                MSG_TYPE,
                (byte) mode
        };
    }

    @Override
    public void clear() {
        mode = 0;
        duration = 0;
    }

    public int getMode() {
        return mode;
    }

    public int getDuration() {
        return duration;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Needs at least five bytes; device is set before the checks run.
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
        mode = bytes[2];
        // highFirst is passed to joinBytes so the duration bytes follow the same order flag as the
        // header.
        duration = ByteCodec.joinBytes(bytes[3], bytes[4], highFirst);
        return true;
    }

    // The argument is ignored.
    public ValuePairMessage(int i) {
        super(0);
    }
}
