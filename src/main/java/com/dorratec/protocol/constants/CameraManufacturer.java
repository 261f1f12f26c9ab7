/*
 * Turns a camera brand code from the device into a constant: 1 to 3 are brands, 0 is none.
 */
package com.dorratec.protocol.constants;

/**
 * 型号能力：支持的相机品牌，CLOSE 为不支持
 */
public enum CameraManufacturer {
    CLOSE(0),
    CANON(1),
    SONY(2),
    PANASONIC(3);

    public final int value;

    CameraManufacturer(int value) {
        this.value = value;
    }

    /**
     * @return CLOSE for an unknown value
     */
    public static CameraManufacturer from(int value) {
        // Any other code, such as 7, also reads as CLOSE, the same as no support.
        for (CameraManufacturer item : values()) {
            if (item.value == value) return item;
        }
        return CLOSE;
    }
}
