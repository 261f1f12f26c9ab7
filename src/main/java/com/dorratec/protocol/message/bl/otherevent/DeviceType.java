/*
 * Maps a device type code to its constant; code 0 is CAMERA.
 */
package com.dorratec.protocol.message.bl.otherevent;

/**
 * 设备类型
 */
public enum DeviceType {
    CAMERA(0);

    public final int value;

    DeviceType(int value) {
        this.value = value;
    }

    /**
     * @return CAMERA for an unknown value
     */
    public static DeviceType toDeviceType(int value) {
        // Linear search; any unknown code, such as 4, also maps to CAMERA.
        for (DeviceType item : values()) {
            if (item.value == value) return item;
        }
        return CAMERA;
    }
}
