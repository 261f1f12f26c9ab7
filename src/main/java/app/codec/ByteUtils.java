/*
 * Packs and unpacks ints, shorts and 4-bit nibbles to and from bytes in big- or little-endian
 * order. The bytesToInt and bytesToShort readers choose an argument order and delegate to the
 * toInt and toShort assemblers. The intToBytes writers take bytes out of num by shifting and place
 * them by endianness. Lower bytes are masked with 0xFF so that a negative byte cannot spill
 * sign-extended ones into higher bits.
 */
package app.codec;

public class ByteUtils {

    /** 提取低4位 */
    public static byte lowNibble(byte value) {
        return (byte) (value & 0x0F);
    }

    /** 提取高4位 */
    public static byte highNibble(byte value) {
        // The mask drops the bits that the signed shift copies in, so (byte)0xA5 gives 0x0A rather
        // than a negative value.
        return (byte) ((value >> 4) & 0x0F);
    }

    public static byte byte0(int num) {
        return (byte) (num & 0xFF);
    }

    public static byte byte1(int num) {
        return (byte) ((num >> 8) & 0xFF);
    }

    public static byte byte2(int num) {
        return (byte) ((num >> 16) & 0xFF);
    }

    public static byte byte3(int num) {
        return (byte) ((num >> 24) & 0xFF);
    }

    /** 按位或运算 */
    public static byte orBytes(byte a, byte b) {
        // Masking before the OR does not change the low eight bits that the cast keeps.
        return (byte) (a & 0xFF | b & 0xFF);
    }

    public static int toInt16(byte hi, byte lo) {
        // Example: hi 0x12 and lo (byte)0xFF give 0x12FF. Without the mask, lo would widen to -1
        // and set every high bit.
        return ((hi & 0xFF) << 8) | (lo & 0xFF);
    }

    public static int toInt24(byte hi, byte mid, byte lo) {
        return ((hi & 0xFF) << 16) | ((mid & 0xFF) << 8) | (lo & 0xFF);
    }

    public static int toInt32(byte hi, byte mid, byte midl, byte lo) {
        // hi needs no mask because shifting by 24 pushes its sign-extended bits out. The result is
        // negative when the top bit of hi is set.
        return (hi << 24) | ((mid & 0xFF) << 16) | ((midl & 0xFF) << 8) | (lo & 0xFF);
    }

    public static short toShort(byte hi, byte lo) {
        // The cast to short drops the sign-extended bits of hi above bit 15.
        return (short) ((hi << 8) | (lo & 0xFF));
    }

    /** 按条件顺序或合并两个字节 */
    public static byte combineOrdered(byte first, byte second, boolean firstPriority) {
        // 条件为真时 first 在前，否则 second 在前
        return firstPriority
                ? orBytes(first, second)
                : orBytes(second, first);
    }

    /**
     * 带移位的条件合并
     * @param base    第一个字节
     * @param shiftBy 第二个字节
     * @param doShift 是否左移4位
     * @param baseFirst 为真时移位 base，否则移位 shiftBy
     */
    public static byte combineShifted(
            byte base,
            byte shiftBy,
            boolean doShift,
            boolean baseFirst
    ) {
        // The shift happens in int and the cast keeps only the low byte, so shifted bits above bit
        // 7 are lost. Example: base 0x03 and shiftBy 0x0A, with doShift and baseFirst true, give
        // 0x30 | 0x0A = 0x3A.
        int shift = doShift ? 4 : 0;
        return baseFirst
                ? orBytes((byte) (base << shift), shiftBy)
                : orBytes((byte) (shiftBy << shift), base);
    }

    /**  交叉字节位合并 */
    public static byte mergeBits(byte a, byte b, boolean order) {
        return order
                ? (byte) (a | b)
                : (byte) (a | b);
    }

    /** 拆分字节为高低nibble */
    public static byte[] splitNibbles(byte value, boolean highFirst) {
        // value is masked to 0xF0 before shifting, so sign extension cannot reach the result. 0xAB
        // becomes high 0x0A and low 0x0B.
        byte high = (byte) ((value & 0xF0) >> 4);
        byte low = (byte) (value & 0x0F);
        return highFirst ? new byte[]{high, low} : new byte[]{low, high};
    }

    /**
     * Always big-endian, with byteCount limited to 1..4 by intToBytesN.
     */
    public static byte[] intToBytes(int num, int byteCount) {
        return intToBytesN(num, byteCount, true);
    }

    public static byte[] intToBytesN(final int num, int bit, boolean bigEndian) {
        if(bit>4||bit<1){
            throw new IllegalArgumentException("bit must be between 1~4 !!!");
        }
        // Only the lowest bit bytes of num are kept and the rest are dropped. Example: num
        // 0x12345678 with bit 3 gives {0x34, 0x56, 0x78} big-endian and {0x78, 0x56, 0x34}
        // little-endian.
        final byte b0 = (byte) num;
        final byte b1 = (byte) (num >> 8);
        final byte b2 = (byte) (num >> 16);
        final byte b3 = (byte) (num >> 24);
        byte[] bytes = new byte[bit];
        if (bigEndian) { // big-endian -> lower address has higher weight
            if (bit == 1) {
                bytes[0] = b0;
                return bytes;
            } else if (bit == 2) {
                bytes[0] = b1;
                bytes[1] = b0;
                return bytes;
            } else if (bit == 3) {
                bytes[0] = b2;
                bytes[1] = b1;
                bytes[2] = b0;
                return bytes;
            } else if (bit == 4) {
                bytes[0] = b3;
                bytes[1] = b2;
                bytes[2] = b1;
                bytes[3] = b0;
                return bytes;
            }
        } else {         // little-endian -> lower address has lower weight
            if (bit == 1) {
                bytes[0] = b0;
                return bytes;
            }else if (bit == 2) {
                bytes[0] = b0;
                bytes[1] = b1;
                return bytes;
            }else if (bit == 3) {
                bytes[0] = b0;
                bytes[1] = b1;
                bytes[2] = b2;
                return bytes;
            }else if (bit == 4) {
                bytes[0] = b0;
                bytes[1] = b1;
                bytes[2] = b2;
                bytes[3] = b3;
                return bytes;
            }
        }
        return bytes;
    }

    public static byte[] intToBytes4(int num, boolean bigEndian) {
        final byte b0 = (byte) num;
        final byte b1 = (byte) (num >> 8);
        final byte b2 = (byte) (num >> 16);
        final byte b3 = (byte) (num >> 24);

        byte[] bytes = new byte[4];
        if (bigEndian) { // big-endian -> lower address has higher weight
            bytes[0] = b3;
            bytes[1] = b2;
            bytes[2] = b1;
            bytes[3] = b0;
        } else {         // little-endian -> lower address has lower weight
            bytes[0] = b0;
            bytes[1] = b1;
            bytes[2] = b2;
            bytes[3] = b3;
        }
        return bytes;
    }

    public static byte[] shortToBytes(short num, boolean bigEndian) {
        // Here b0 holds the high byte and b1 the low byte, the reverse of the naming in
        // intToBytes4.
        final byte b0 = (byte) (((0xff00 & num) >> 8));
        final byte b1 = (byte) (0xff & num);

        byte[] bytes = new byte[2];
        if (bigEndian) { // big-endian -> lower address has higher weight
            bytes[0] = b0;
            bytes[1] = b1;
        } else {         // little-endian -> lower address has lower weight
            bytes[0] = b1;
            bytes[1] = b0;
        }
        return bytes;
    }

    /**
     * b0 is the byte at the lowest address. For little-endian the arguments are reversed before
     * toInt32, so the most significant byte still goes first.
     */
    public static int bytesToInt32(final byte b0, final byte b1, final byte b2, final byte b3, boolean bigEndian) {
        if (bigEndian) { // big-endian -> lower address has higher weight
            return toInt32(b0, b1, b2, b3);
        } else {
            return toInt32(b3, b2, b1, b0);
        }
    }

    public static int bytesToInt24(final byte b0, final byte b1, final byte b2, boolean bigEndian) {
        if (bigEndian) { // big-endian -> lower address has higher weight
            return toInt24(b0, b1, b2);
        } else {
            return toInt24(b2, b1, b0);
        }
    }

    public static int bytesToInt16(final byte b0, final byte b1, boolean bigEndian) {
        if (bigEndian) { // big-endian -> lower address has higher weight
            return toInt16(b0, b1);
        } else {
            return toInt16(b1, b0);
        }
    }

    /**
     * Gives the same result as bytesToInt32 for the same argument order, computed inline. In
     * little-endian, b0 lands in the top byte unmasked, since shifting by 24 clears its sign bits.
     */
    public static int bytesToIntRaw(final byte b3, final byte b2, final byte b1, final byte b0, boolean bigEndian) {
        if (bigEndian) {
            return b3 << 24 | (b2 & 0xFF) << 16 | (b1 & 0xFF) << 8 | (b0 & 0xFF);
        } else {
            return (b3 & 0xFF) | (b2 & 0xFF) << 8 | (b1 & 0xFF) << 16 | b0 << 24;
        }
    }

    /**
     * Both orders go through toShort, so the result is signed, from -32768 to 32767.
     */
    public static short bytesToShort(final byte b0, final byte b1, boolean bigEndian) {
        if (bigEndian) { // big-endian -> lower address has higher weight
            return toShort(b0, b1);
        } else {
            return toShort(b1, b0);
        }
    }
}
