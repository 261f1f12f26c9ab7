/*
 * Static helpers that split ints, shorts and bytes into bytes or 4-bit halves and join them back,
 * in big- or little-endian order. The toBytes methods take bytes out through int0–int3 and
 * byte0/byte1. The toInt, toShort and toByte methods rebuild values through the private make
 * helpers, which mask the lower bytes so a negative byte adds no sign bits. The bigEndian flag
 * only decides which argument or array slot holds the most significant part.
 */
package com.dorratec.remoteprotocol.util;

@SuppressWarnings("unused")
public class Bits {

    /**
     * 获取byte的低4位
     */
    public static byte byte0(byte b) {
        // The result is always 0–15; (byte)0xA5 gives 0x05.
        return (byte) (b & 0x0f);
    }

    /**
     * 获取byte的高4位
     */
    public static byte byte1(byte b) {
        // Masking before the shift drops the sign bits that widening a negative byte adds, so the
        // result is 0–15: (byte)0xA5 gives 0x0A.
        return (byte) ((b & 0xf0) >> 4);
    }

    /**
     * 获取int的第一个字节
     */
    public static byte int0(int i) {
        // The cast keeps the lowest 8 bits; 0x12345678 gives 0x78.
        return (byte) i;
    }

    /**
     * 获取int的第2个字节
     */
    public static byte int1(int i) {
        // The arithmetic shift fills the top with sign bits, but the cast keeps only bits 8–15, so
        // 0x12345678 gives 0x56.
        return (byte) (i >> 8);
    }

    /**
     * 获取int的第3个字节
     */
    public static byte int2(int i) {
        return (byte) (i >> 16);
    }

    /**
     * 获取int的第4个字节
     */
    public static byte int3(int i) {
        return (byte) (i >> 24);
    }

    /**
     * Splits a byte into its two nibbles, each 0–15, one per slot: (byte)0xA5 gives [0x0A,0x05]
     * big-endian and [0x05,0x0A] little-endian, and toByte(bytes[0], bytes[1], true, bigEndian)
     * joins them back to 0xA5.
     */
    public static byte[] toBytes(byte val, boolean bigEndian) {
        byte b0 = (byte) ((val & 0xf0) >> 4);
        byte b1 = byte0(val);
        byte[] bytes = new byte[2];
        bytes[0] = bigEndian ? b0 : b1;
        bytes[1] = bigEndian ? b1 : b0;
        return bytes;
    }

    /**
     * 转字节数组（默认大端）
     *
     * @param bit 表示需要转化成字节数组的数值的长度
     */
    public static byte[] toBytes(int value, int bit) {
        return toBytes(value, bit, true);
    }

    /**
     * 转字节数组
     *
     * @param bit       表示需要转化成字节数组的数值的长度
     * @param bigEndian 大端模式或小端模式
     */
    public static byte[] toBytes(int value, int bit, boolean bigEndian) {
        // Despite its name, bit counts bytes, 1 to 4; this check keeps the array size in step with
        // the switch cases, so the default branches are never reached.
        if (bit > 4 || bit < 1) {
            throw new IllegalArgumentException("bit must be between 1~4 !!!");
        }
        byte int0 = int0(value);
        byte int1 = int1(value);
        byte int2 = int2(value);
        byte int3 = int3(value);
        // Only the lowest bit bytes of value are kept and higher bytes are dropped without error:
        // 0x12345678 with bit 2 gives [0x56,0x78] big-endian and [0x78,0x56] little-endian.
        byte[] result = new byte[bit];
        if (bigEndian) {
            switch (bit) {
                case 4:
                    result[0] = int3;
                    result[1] = int2;
                    result[2] = int1;
                    result[3] = int0;
                    break;
                case 3:
                    result[0] = int2;
                    result[1] = int1;
                    result[2] = int0;
                    break;
                case 2:
                    result[0] = int1;
                    result[1] = int0;
                    break;
                case 1:
                    result[0] = int0;
                    break;
                default:
                    break;
            }
        } else {
            switch (bit) {
                case 4:
                    result[0] = int0;
                    result[1] = int1;
                    result[2] = int2;
                    result[3] = int3;
                    break;
                case 3:
                    result[0] = int0;
                    result[1] = int1;
                    result[2] = int2;
                    break;
                case 2:
                    result[0] = int0;
                    result[1] = int1;
                    break;
                case 1:
                    result[0] = int0;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Works like toBytes(value, 4, bigEndian) without the range check: 0x12345678 gives
     * [0x12,0x34,0x56,0x78] big-endian.
     */
    public static byte[] toBytes(int value, boolean bigEndian) {
        byte int0 = int0(value);
        byte int1 = int1(value);
        byte int2 = int2(value);
        byte int3 = int3(value);
        byte[] bytes = new byte[4];
        bytes[0] = bigEndian ? int3 : int0;
        bytes[1] = bigEndian ? int2 : int1;
        bytes[2] = bigEndian ? int1 : int2;
        bytes[3] = bigEndian ? int0 : int3;
        return bytes;
    }

    /**
     * The short widens to int with sign extension, which int1 and int0 cut back to 8 bits:
     * (short)-2 gives [0xFF,0xFE] big-endian.
     */
    public static byte[] toBytes(short value, boolean bigEndian) {
        byte int1 = int1(value);
        byte int0 = int0(value);
        byte[] bytes = new byte[2];
        bytes[0] = bigEndian ? int1 : int0;
        bytes[1] = bigEndian ? int0 : int1;
        return bytes;
    }

    public static byte toByte(byte b0, byte b1, boolean bigEndian) {
        // The result is the bitwise OR of b0 and b1 with no shift, so the inputs must already
        // occupy separate bits: 0xA0 and 0x05 give 0xA5.
        return bigEndian ? makeByte(b0, b1) : makeByte(b1, b0);
    }

    /**
     * b0保留高位，b1保留低位，合并成一个byte
     *
     * @param b0        第一个byte
     * @param b1        第二个byte
     * @param bigEndian 大端模式或小端模式
     * @return 合并的一个byte
     */
    public static byte toByte(byte b0, byte b1, boolean keepB0, boolean bigEndian) {
        // With keepB0, the first byte in the chosen order is shifted into the high nibble before
        // the OR: b0=0x0A and b1=0x05 give 0xA5 big-endian and 0x5A little-endian. Without keepB0
        // the two bytes are ORed unshifted.
        int keepNum = keepB0 ? 4 : 0;
        return bigEndian ? makeByte((byte) (b0 << keepNum), b1) : makeByte((byte) (b1 << keepNum), b0);
    }

    public static byte toByte0(byte b0, byte b1, boolean bigEndian) {
        return bigEndian ? (byte) (b0 | b1) : (byte) (b0 | b1);
    }

    private static byte makeByte(byte hi, byte lo) {
        // Masking each side with 0xFF stops a negative byte from filling the int's upper bits
        // before the cast.
        return (byte) ((hi & 0xFF) | (lo & 0xFF));
    }


    private static int makeInt(byte b3, byte b2, byte b1, byte b0) {
        // b3 needs no mask because shifting it left by 24 pushes its sign-extension bits out of
        // the int; (0x12,0x34,0x56,0x78) gives 0x12345678.
        return (((b3) << 24) |
                ((b2 & 0xff) << 16) |
                ((b1 & 0xff) << 8) |
                ((b0 & 0xff)));
    }

    private static int makeInt(byte b2, byte b1, byte b0) {
        return (((b2 & 0xff) << 16) |
                ((b1 & 0xff) << 8) |
                ((b0 & 0xff)));
    }

    private static int makeInt(byte b1, byte b0) {
        return (((b1 & 0xff) << 8) |
                ((b0 & 0xff)));
    }

    public static int toInt0(byte b3, byte b2, byte b1, byte b0, boolean bigEndian) {
        return bigEndian ? (b3 << 24) | (b2 << 16) | (b1 << 8) | b0 : b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    public static int toInt(byte b1, byte b0, boolean bigEndian) {
        // Little-endian only reverses the arguments: toInt(0x34, 0x12, false) gives 0x1234, never
        // negative.
        return bigEndian ? makeInt(b1, b0) : makeInt(b0, b1);
    }

    public static int toInt(byte b2, byte b1, byte b0, boolean bigEndian) {
        return bigEndian ? makeInt(b2, b1, b0) : makeInt(b0, b1, b2);
    }

    public static int toInt(byte b3, byte b2, byte b1, byte b0, boolean bigEndian) {
        return bigEndian ? makeInt(b3, b2, b1, b0) : makeInt(b0, b1, b2, b3);
    }

    private static short makeShort(byte b1, byte b0) {
        // b1 is not masked because its sign bits land above bit 15, where the cast drops them;
        // (0xFF, 0xFE) gives (short)0xFFFE, which is -2.
        return (short) ((b1 << 8) | (b0 & 0xff));
    }

    public static short toShort(byte b1, byte b0, boolean bigEndian) {
        return bigEndian ? makeShort(b1, b0) : makeShort(b0, b1);
    }
}
