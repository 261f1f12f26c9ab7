/*
 * Enum of the message data kinds. Each constant has a two-byte big-endian code computed once.
 * getValue maps received bytes back, falling back to NO_PROTO so it never returns null.
 */
package com.dorratec.remoteprotocol.constant;

import androidx.annotation.NonNull;

import com.dorratec.remoteprotocol.util.Bits;
import com.dorratec.remoteprotocol.util.RemoteProtocols;

/**
 * 协议类型：消息数据的种类
 */
public enum ProtoType implements IProtocolConstant {
    NO_PROTO(0x0000),
    CONNECT(0x0001),
    HEARTBEAT(0x0002),
    EVENT(0x0003),
    STATE_INFO(0x0004),
    DEVICE_INFO(0x0005);

    public static final int LENGTH = 2;

    private final int mCode;
    private final byte[] mCodeByte;

    ProtoType(int code) {
        this.mCode = code;
        // LENGTH is 2, so every code must fit in two bytes. The current codes 0x0000 to 0x0005 do.
        this.mCodeByte = Bits.toBytes(code, LENGTH, Constant.BIG_ENDIAN);
    }

    /**
     * @return NO_PROTO for an unknown code
     */
    @NonNull
    public static ProtoType getValue(byte[] codeByte) {
        // Unlike HeadCode, an unknown code never gives null. Callers get NO_PROTO and must treat
        // it as "not recognised".
        return RemoteProtocols.getValue(values(), codeByte).orElse(NO_PROTO);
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
