/*
 * Encodes and decodes a Star message header whose command, address and index are packed into one
 * code through ProtocolUtil. toData emits three bytes: the fixed channel byte, a byte combining
 * command and address, and the index. parseFrom accepts either that channel-prefixed layout or a
 * two-byte layout without the channel, recording which matched in headLength, while bodyLength is
 * two in both.
 */
package com.dorratec.protocol.message.star;

import com.dorratec.protocol.message.Head;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.ProtocolUtil;

public class StarHead implements Head {

    public static final byte BLE_CHANNEL = 0x06;

    private int headLength;
    private int bodyLength;
    private int code;

    private boolean bigEndian = true;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getHeadLength() {
        return headLength;
    }

    @Override
    public void setHeadLength(int headLength) {
        this.headLength = headLength;
    }

    @Override
    public int getBodyLength() {
        return bodyLength;
    }

    @Override
    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }

    @Override
    public byte[] toData() {
        byte cmd = (byte) ProtocolUtil.getCmdByCode(code);
        byte address = (byte) ProtocolUtil.getAddressByCode(code);
        byte index = (byte) ProtocolUtil.getIndexByCode(code);
        byte channel = BLE_CHANNEL;
        // Bits.toByte merges command and address using the configured byte order.
        byte platform = Bits.toByte(cmd, address, bigEndian);
        return new byte[]{channel, platform, index};
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // The channel-prefixed layout is tried first, so any array of seven or more bytes is read
        // that way; four to six bytes fall back to the short layout, and fewer fail.
        return parseFull(data) || parseShort(data);
    }

    @Override
    public void clear() {
        code = 0;
        headLength = 0;
        bodyLength = 0;
        bigEndian = true;
    }

    private boolean parseFull(byte[] data) {
        if (data == null || data.length < 7) {
            return false;
        }

        // Command is the upper nibble left in place, address the lower nibble: 0x3A gives 0x30 and
        // 0x0A.
        byte cmd = (byte) (data[1] & 0xF0);
        byte address = (byte) (data[1] & 0x0F);
        byte index = data[2];
        code = ProtocolUtil.makeCode(cmd, address, index);
        headLength = 3;
        bodyLength = 2;
        return true;
    }

    private boolean parseShort(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }

        byte cmd = (byte) (data[0] & 0xF0);
        byte address = (byte) (data[0] & 0x0F);
        byte index = data[1];
        code = ProtocolUtil.makeCode(cmd, address, index);
        headLength = 2;
        bodyLength = 2;
        return true;
    }
}
