/*
 * Sends the get-password command for the body's device as a single event byte, and parses the
 * reply back into device, status and password. parseFrom sets the device from the reply even when
 * the command does not match. clear drops status and password but leaves the device as parsed.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

import java.nio.charset.Charset;

/**
 * Asks for the hotspot password. The reply holds a status byte and then the password.
 */
public class HotspotGetPasswordBody extends WifiBody {

    private static final int WIFI_CMD_GET_PASSWORD = 0x07;//获取密码

    private HotspotStatus status;
    private String password;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_GET_PASSWORD, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        // WifiUtil.toEventData splits the event byte in two; which part is the device and which is
        // the command depends on isBigEndian.
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        // A reply of a single byte or with another command is rejected, leaving status and
        // password as they were.
        if (data.length > 1 && WIFI_CMD_GET_PASSWORD == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            status = HotspotStatus.toStatus(data[1]);
            // Everything after the status byte is decoded as UTF-8.
            password = new String(data, 2, data.length - 2, Charset.forName("utf-8"));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        password = null;
        status = null;
    }
}
