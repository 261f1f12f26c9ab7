/*
 * Protocol-wide constants: a version string, text separators, a byte order flag and field sizes.
 */
package com.dorratec.remoteprotocol.constant;

public final class Constant {

    public static final String PROTOCOL_VERSION = "1.0.0";

    public static final String KEY_VALUE_SPLIT = ":";
    public static final String PAIR_SPLIT = ",";
    public static final String RANGE_SPLIT = "~";

    /**
     * NumberId passes this flag to Bits in both directions of its code conversion.
     */
    public static final boolean BIG_ENDIAN = true;
    public static final int LENGTH_SIZE = 2;
    public static final int SRC_ADDRESS_SIZE = 1;
    public static final int DST_ADDRESS_SIZE = 1;
}
