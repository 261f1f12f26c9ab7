/*
 * Carries a device type event framed as tag 0x09, a flag byte and a device type byte. verify
 * stores the received flag byte in deviceCode. getBytes builds the flag byte from the flag field
 * (0 or 128) and also copies it into deviceCode.
 */
package com.dorratec.protocol.message.bl.otherevent;

import util.ByteArrays;

public class DeviceTypeMessage extends OtherEventMessage {
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 128;

    public DeviceType deviceType;
    public boolean flag;
    public byte deviceCode = (byte) FLAG_OFF;

    public DeviceTypeMessage() {
        clear();
    }

    @Override
    public boolean verify(byte[] source) {
        boolean result = false;
        if (0x09 == source[0]) {
            result = true;
            this.deviceCode = source[1];
            this.deviceType = DeviceType.toDeviceType(source[2]);
        }
        return result;
    }

    @Override
    public byte[] getBytes() {
        int flagCode = FLAG_OFF;
        if (flag) {
            flagCode = FLAG_ON;
        }
        deviceCode = (byte) flagCode;
        return ByteArrays.concat(
                new byte[]{0x09}
                , new byte[]{(byte) flagCode, (byte) deviceType.value}
        );
    }

    @Override
    public void clear() {
        // Only deviceType is reset; flag and deviceCode keep their values, and the constructor
        // relies on this to start with CAMERA.
        this.deviceType = DeviceType.CAMERA;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
