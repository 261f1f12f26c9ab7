/*
 * Packs an SSID and a password into one frame: a header byte, then each string's UTF-8 bytes
 * followed by a zero byte.
 */
package app.wifi.message;

import app.wifi.WifiMessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import util.ByteArrays;
import wifi.command.WifiCommandUtils;

public class WifiCredentialsMessage extends WifiMessage {
    public final int commandCode = 5;

    public String ssid;
    public String password;

    public WifiCredentialsMessage() {
        super(0);
    }

    @Override
    public byte[] getBytes() {
        byte header = WifiCommandUtils.combineWithDeviceCode(
                commandCode,
                device,
                highFirst
        );
        Charset charset = Charset.forName("utf-8");

        // For ssid "ab" and password "xyz" the frame is 1+2+1+3+1 = 8 bytes. A null ssid or
        // password throws NullPointerException, so both must be set after clear.
        return ByteArrays.concat(
                new byte[]{header},
                ssid.getBytes(charset),
                new byte[]{0},
                password.getBytes(charset),
                new byte[]{0}
        );
    }

    @Override
    public void clear() {
        ssid = null;
        password = null;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Only device and code are checked; no fields are parsed from the reply.
        byte[] nibbles = WifiCommandUtils.splitNibbles(bytes[0], highFirst);

        device = WifiDevice.toDevice(
                highFirst ? nibbles[0] : nibbles[1]
        );

        return commandCode == (highFirst ? nibbles[1] : nibbles[0]);
    }
}
