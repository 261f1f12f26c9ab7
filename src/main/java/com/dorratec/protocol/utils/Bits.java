/*
 * Adds a single-bit test to the shared Bits conversions.
 */
package com.dorratec.protocol.utils;

/**
 * 字节与数值的转换，同 {@link com.dorratec.remoteprotocol.util.Bits}
 */
public class Bits extends com.dorratec.remoteprotocol.util.Bits {

    /**
     * @param bit 0 为最低位
     */
    public static boolean checkBit(int value, int bit) {
        // Example: checkBit(0b0100, 2) shifts the value to 1 and returns true.
        return ((value >>> bit) & 0x01) == 0x01;
    }
}
