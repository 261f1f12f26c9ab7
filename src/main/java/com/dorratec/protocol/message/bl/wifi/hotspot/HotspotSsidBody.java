/*
 * Requests the hotspot SSID and decodes it from the reply. The request is the single event byte
 * for the command and device. The reply carries a status byte, then the SSID as UTF-8 text, then
 * one trailing byte that is left out. clear resets both fields to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

import java.nio.charset.Charset;

public class HotspotSsidBody extends WifiBody {

    private static final int WIFI_CMD_GET_SSID = 0x06;//获取ssid

    private HotspotStatus status;
    private String ssid;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    public String getSsid() {
        return ssid;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_GET_SSID, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_GET_SSID == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            status = HotspotStatus.toStatus(data[1]);
            // The read starts at index 2 and leaves out the final byte, so a 10-byte reply gives a
            // 7-byte SSID.
            ssid = new String(data, 2, data.length - 3, Charset.forName("utf-8"));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        ssid = null;
        status = null;
    }
}
