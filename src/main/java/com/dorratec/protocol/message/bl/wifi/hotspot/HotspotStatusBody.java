/*
 * Queries the hotspot's current state and stores the status code from the reply. The request is
 * only the event byte, which packs the status command with the device. parseFrom fills in the
 * status from byte 1 when the command matches, and clear resets it to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class HotspotStatusBody extends WifiBody {

    private static final int WIFI_CMD_STATUS = 0x01;//Wifi手机热点的当前状态

    private HotspotStatus status;//热点状态的回复内容

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_STATUS, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_STATUS == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // Until a matching reply has been parsed, getHotspotStatus returns null.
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
