/*
 * Builds a frame from the device-coded header followed by the SSID's UTF-8 bytes, with no
 * terminator or length prefix.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import util.ByteArrays;
import wifi.command.WifiCommandUtils;

public class SsidMessage extends WifiMessage {
    public final int commandCode = 6;

    public String ssid;

    public SsidMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        byte header = WifiCommandUtils.combineWithDeviceCode(
                commandCode,
                device,
                highFirst
        );

        // For ssid "ab" the frame is three bytes; a null ssid throws NullPointerException.
        return ByteArrays.concat(new byte[]{header}, ssid.getBytes(Charset.forName("utf-8")));
    }

    @Override
    public void clear() {
        ssid = null;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String bleName) {
        ssid = bleName;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Replies only confirm device and code; ssid is not read from them.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        return commandCode == (highFirst ? nibbles[1] : nibbles[0]);
    }
}
