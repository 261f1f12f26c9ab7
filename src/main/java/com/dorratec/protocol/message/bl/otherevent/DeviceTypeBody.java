/*
 * Gets or sets the device type with a three-byte body: event byte 0x09, a direction byte that is
 * 0x80 when setGetter(true) was called and 0x00 otherwise, then the DeviceType value. parseFrom
 * reads the same three positions, so its input must hold at least three bytes.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.utils.Arrays;

/**
 * 获取设备类型
 * 0x09
 */
public class DeviceTypeBody extends OtherEventBody {
    private static final int FLAG_SET = 0x00;
    private static final int FLAG_GET = 0x80;
    private DeviceType deviceType;
    private boolean getter;

    private byte saved = 0;

    public DeviceTypeBody() {
        // Calling clear here makes deviceType CAMERA, so toData never dereferences null on a new
        // body.
        clear();
    }

    @Override
    public byte[] toData() {
        int val = 0;
        if (getter) {
            val = FLAG_GET;
        } else {
            val = FLAG_SET;
        }
        saved = (byte) val;
        return Arrays.concat(new byte[]{OtherEventConstants.BL_OTHER_EVENT_DEVICE_TYPE},
                new byte[]{(byte) (val)},
                new byte[]{(byte) deviceType.value});
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        boolean success = false;
        if (OtherEventConstants.BL_OTHER_EVENT_DEVICE_TYPE == bytes[0]) {
            success = true;
            saved = bytes[1];
            deviceType = DeviceType.toDeviceType(bytes[2]);
        }
        return success;
    }

    @Override
    public void clear() {
        // Only the type is reset; getter keeps its value.
        deviceType = DeviceType.CAMERA;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setGetter(boolean getter) {
        this.getter = getter;
    }
}
