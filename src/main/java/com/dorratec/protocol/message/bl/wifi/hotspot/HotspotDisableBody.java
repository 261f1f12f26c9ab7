/*
 * Sends the hotspot disable command and reads back the status byte. The request is one event byte
 * that combines the command and the device. parseFrom takes the status from the reply's second
 * byte when the command matches, and clear resets it to null.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class HotspotDisableBody extends WifiBody {

    private static final int WIFI_CMD_DISABLE = 0x03;//禁用

    private HotspotStatus status;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    @Override
    public byte[] toData() {
        return new byte[]{WifiUtil.toEvent(WIFI_CMD_DISABLE, device, this.isBigEndian())};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], this.isBigEndian());
        device = WifiDevice.toDevice(this.isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_DISABLE == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            // The status stays null until a matching reply has been parsed.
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
