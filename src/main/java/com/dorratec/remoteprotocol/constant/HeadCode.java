/*
 * Enum of the two message headers. Each constant encodes its code once into LENGTH bytes, and
 * getValue maps received header bytes back to a constant.
 */
package com.dorratec.remoteprotocol.constant;

import com.dorratec.remoteprotocol.util.Bits;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

/**
 * 消息头：发送方的消息与接收方的回复
 */
public enum HeadCode implements IProtocolConstant {
    SENDER_CODE(0xAA55),
    RECEIVER_CODE(0x55AA);

    public static final int LENGTH = 2;

    private final int mCode;
    private final byte[] mCodeByte;

    HeadCode(int code) {
        this.mCode = code;
        // Computed once per constant in big-endian order, and the same array is returned on every
        // call.
        this.mCodeByte = Bits.toBytes(code, LENGTH, Constant.BIG_ENDIAN);
    }

    /**
     * @return null for an unknown code
     */
    public static HeadCode getValue(byte[] codeByte) {
        // RemoteProtocols.getValue returns an Optional. Here an unmatched header becomes null, so
        // callers must check for it.
        return RemoteProtocols.getValue(values(), codeByte).orElse(null);
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public byte[] getCodeByte() {
        return mCodeByte;
    }
}
