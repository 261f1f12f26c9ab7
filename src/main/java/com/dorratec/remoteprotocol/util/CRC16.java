/*
 * Computes a 16-bit CRC over a byte array bit by bit, and can append it to the data as two bytes
 * in the chosen byte order.
 */
package com.dorratec.remoteprotocol.util;

/**
 * CRC-16/CCITT-FALSE：多项式 0x1021，初值 0xFFFF
 */
public class CRC16 {
    private static final int POLYNOMIAL = 0x1021;
    private static final int INIT = 0xFFFF;

    /**
     * @return 0..0xFFFF
     */
    public static int compute(byte[] data) {
        int crc = INIT;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                // Bits shifted past bit 15 pile up in the int but never reach the 0x8000 test or
                // the low bits, so the final mask drops them.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ POLYNOMIAL : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * 数据后追加两个字节的校验值
     */
    public static byte[] crc(byte[] data, boolean bigEndian) {
        return RemoteArrays.concat(data, Bits.toBytes(compute(data), 2, bigEndian));
    }
}
