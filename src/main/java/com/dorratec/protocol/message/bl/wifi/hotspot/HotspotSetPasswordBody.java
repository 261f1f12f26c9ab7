/*
 * Sets the hotspot password and reads the status the device replies with. setPassword must be
 * called before toData, which sends the event byte followed by the password text and a closing
 * NUL. The reply only carries a status in byte 1. clear drops both the status and the password.
 */
package com.dorratec.protocol.message.bl.wifi.hotspot;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Strings;

import java.util.Objects;

public class HotspotSetPasswordBody extends WifiBody {

    private static final int WIFI_CMD_SET_PSW = 0x08;//设置密码

    private HotspotStatus status;

    private String password;

    public HotspotStatus getHotspotStatus() {
        return status;
    }

    /**
     * Returns the same field as getHotspotStatus.
     */
    public HotspotStatus getStatus() {
        return status;
    }

    public void setPassword(String password) {
        // Rejects null at once, so a missing password fails here instead of later in toData.
        this.password = Objects.requireNonNull(password);
    }

    @Override
    public byte[] toData() {
        byte[] header = new byte[]{WifiUtil.toEvent(WIFI_CMD_SET_PSW, device, isBigEndian())};
        // The password is written as text with a NUL appended as its terminator.
        byte[] psw = Strings.toBytes(Objects.requireNonNull(password) + "\0");//\0是密码结尾
        return Arrays.concat(header, psw);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        byte[] deviceData = WifiUtil.toEventData(data[0], isBigEndian());
        device = WifiDevice.toDevice(isBigEndian() ? deviceData[0] : deviceData[1]);
        if (WIFI_CMD_SET_PSW == (isBigEndian() ? deviceData[1] : deviceData[0])) {
            status = HotspotStatus.toStatus(data[1]);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        status = null;
        password = null;
    }
}
