/*
 * Carries the device's current state: one event byte, an occupied byte (1 or 0), then a NUL-ended
 * text "identity+name" with optional "+h264" and "+h265" tags. toData always appends the text,
 * while parseFrom reads it only when the occupied byte is 1 and otherwise leaves the previous
 * identity, name and codec flags in place.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Strings;

/**
 * 设备当前信息
 * 0x04
 */
public class DeviceInfoBody extends OtherEventBody {

    private static final int STATE_UNOCCUPIED = 0;

    private static final int STATE_OCCUPIED = 1;

    private boolean occupied;

    private String deviceIdentity;

    private String deviceName;

    private boolean supportedH264;

    private boolean supportedH265;

    @Override
    public byte[] toData() {
        byte[] bodyType = new byte[]{OtherEventConstants.BL_OTHER_EVENT_DEVICE_INFO};
        byte[] occupy = new byte[]{(byte) (occupied ? STATE_OCCUPIED : STATE_UNOCCUPIED)};
        return Arrays.concat(bodyType, occupy, getDeviceInfo());
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Reads data[0] and data[1] without a length check, so the array must hold at least two
        // bytes.
        if (data[0] == OtherEventConstants.BL_OTHER_EVENT_DEVICE_INFO) {
            occupied = data[1] == STATE_OCCUPIED;
            if (occupied) {
                setDeviceInfo(Arrays.sub(data, 2));
            }
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        occupied = false;
        deviceIdentity = null;
        deviceName = null;
        supportedH264 = false;
        supportedH265 = false;
    }

    public boolean isOccupied() {
        return occupied;
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }

    public String getDeviceIdentity() {
        return deviceIdentity;
    }

    public void setDeviceIdentity(String deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isSupportedH264() {
        return supportedH264;
    }

    public void setSupportedH264(boolean supportedH264) {
        this.supportedH264 = supportedH264;
    }

    public boolean isSupportedH265() {
        return supportedH265;
    }

    public void setSupportedH265(boolean supportedH265) {
        this.supportedH265 = supportedH265;
    }

    private byte[] getDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        // StringBuilder writes a null identity or name as the text "null", as happens after
        // clear().
        deviceInfo.append(deviceIdentity);
        deviceInfo.append('+');
        deviceInfo.append(deviceName);
        if (supportedH264) {
            // Example: identity A1, name Cam and only H.264 give "A1+Cam+h264" followed by NUL.
            deviceInfo.append('+').append("h264");
        }
        if (supportedH265) {
            deviceInfo.append('+').append("h265");
        }
        deviceInfo.append('\0');
        System.out.println("device_info = " + deviceInfo.toString());
        return Strings.toBytes(deviceInfo.toString());
    }

    private void setDeviceInfo(byte[] device_info) {
        // The text ends at the NUL that getDeviceInfo appends.
        String data = Strings.newString(device_info).split("\0")[0];
        // Identity and name must not contain '+', since the text is split on it; a text with no
        // '+' has no tokens[1] and throws.
        String[] tokens = data.split("\\+");
        deviceIdentity = tokens[0];
        deviceName = tokens[1];
        // Tokens after the name only ever set the codec flags to true, so flags left from an
        // earlier parse are not cleared here.
        for (int i = 2; i < tokens.length; i++) {
            String token = tokens[i];
            if ("h264".equals(token)) {
                supportedH264 = true;
            }
            if ("h265".equals(token)) {
                supportedH265 = true;
            }
        }
    }
}
