/*
 * Sends the hotspot reset command and reads the status returned. The request consists only of the
 * event byte for the command and device. When the reply's command matches, byte 1 becomes the
 * status, and clear empties it to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class HotspotResetBody extends WifiBody {

    private static final int WIFI_CMD_RESET = 0x04;//重置

    private HotspotStatus status;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_RESET, device, isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_RESET == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // Reached only when the reply's command byte matches the reset command.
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
