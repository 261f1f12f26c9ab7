/*
 * Sends the hotspot DHCP clean command and reads the status byte the device returns. The request
 * is only the event byte, which packs the command with the device. The reply's second byte becomes
 * the hotspot status, and clear resets it to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class HotspotDhcpBody extends WifiBody {

    private static final int WIFI_CMD_DHCP_CLEAN = 0x05;

    private HotspotStatus status;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_DHCP_CLEAN, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);

        if (WIFI_CMD_DHCP_CLEAN == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // Byte 1 of the reply holds the status code; this line is reached only after the
            // command byte has matched.
            status = HotspotStatus.toStatus(data[1]);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        status = null;
    }
}
