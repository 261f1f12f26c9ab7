/*
 * Wraps a device-defined camera info number as given. number is reachable both as the public field
 * and through getNumber. Each from call makes a new object, so numbers compare with equals, which,
 * like hashCode, uses only the number.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import java.util.Objects;

/**
 * 相机信息编号，由设备定义
 */
public final class PhotoInfoNumber {
    public final int number;

    private PhotoInfoNumber(int number) {
        this.number = number;
    }

    public static PhotoInfoNumber from(int number) {
        return new PhotoInfoNumber(number);
    }

    public int getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoInfoNumber && ((PhotoInfoNumber) o).number == number;
    }

    @Override
    public int hashCode() {
        return Objects.hash(number);
    }

    @Override
    public String toString() {
        return "PhotoInfoNumber{" + number + '}';
    }
}
