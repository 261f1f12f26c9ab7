/*
 * Sends the hotspot enable command and reads the resulting status. The request is a single event
 * byte that packs the command and the device together. A matching reply has its second byte turned
 * into the hotspot status, and clear sets the status back to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class HotspotEnableBody extends WifiBody {

    private static final int WIFI_CMD_ENABLE = 0x02;//启用

    private HotspotStatus status;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_ENABLE, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_ENABLE == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // On a command mismatch this line is skipped and parseFrom returns false.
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
