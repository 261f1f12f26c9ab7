/*
 * Wraps a message number as both an int and its two-byte form, built from either side through the
 * create factories; equality needs both forms to match.
 */
package com.dorratec.remoteprotocol.constant;

import com.dorratec.remoteprotocol.util.Bits;

import java.util.Arrays;

/**
 * @Intro: 用于标识每次消息的编号
 */

public class NumberId implements IProtocolConstant {

    public static final int LENGTH = 2;

    private static final int NOTIFY_ID = 0x00;

    private final int mCode;
    private final byte[] mCodeByte;

    public static NumberId create() {
        // With no argument the code is NOTIFY_ID, zero.
        return create(NOTIFY_ID);
    }

    public static NumberId create(int code) {
        return new NumberId(code);
    }

    public static NumberId create(byte[] codeByte) {
        return new NumberId(codeByte);
    }

    private NumberId(int code) {
        this.mCode = code;
        this.mCodeByte = Bits.toBytes(code, LENGTH, Constant.BIG_ENDIAN);
    }

    private NumberId(byte[] codeByte) {
        // Only the first two bytes are read, so the array must hold at least two; the array itself
        // is stored as given.
        this.mCode = Bits.toInt(codeByte[0], codeByte[1], Constant.BIG_ENDIAN);
        this.mCodeByte = codeByte;
    }

    public int getCode() {
        return mCode;
    }

    public byte[] getCodeByte() {
        return mCodeByte;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NumberId idBase = (NumberId) o;
        return mCode == idBase.mCode && Arrays.equals(mCodeByte, idBase.mCodeByte);
    }

}
