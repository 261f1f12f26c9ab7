/*
 * Encodes and decodes a data-test event: a type byte, then id, len, a one-byte flag, subId and a
 * trailing payload, using the byte order from isBigEndian in both directions. parseFrom fills the
 * fields straight from the buffer, so it bypasses the clamping in setId.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.ByteBufferFactory;

import java.nio.ByteBuffer;
import java.util.Objects;

public class DataTestBody extends OtherEventBody {
    private int id;
    private int len;
    private int flag;
    private int subId;
    private byte[] data;

    public DataTestBody() {
        data = new byte[0];
    }

    @Override
    public byte[] toData() {
        byte[] bodyType = new byte[]{OtherEventConstants.BL_OTHER_EVENT_DATA_TEST};
        byte[] idBytes = Bits.toBytes(id, isBigEndian());
        byte[] lenBytes = Bits.toBytes(len, isBigEndian());
        byte[] flagByte = new byte[]{(byte) flag};
        byte[] subIdByte = Bits.toBytes(subId, isBigEndian());
        return Arrays.concat(bodyType, idBytes, lenBytes, flagByte, subIdByte, data);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        ByteBuffer buffer = ByteBufferFactory.wrap(data, isBigEndian());
        // The minimum is 1 type + 4 id + 4 len + 1 flag + 4 subId = 14 bytes, so a 20-byte body
        // leaves 6 payload bytes; len is read but not compared with the payload size.
        if (buffer.remaining() >= 14 && buffer.get() == OtherEventConstants.BL_OTHER_EVENT_DATA_TEST) {
            this.id = buffer.getInt();
            this.len = buffer.getInt();
            // The signed byte is kept as it is, so getFlag is true only for the value 1.
            this.flag = buffer.get();
            this.subId = buffer.getInt();
            byte[] d = new byte[buffer.remaining()];
            buffer.get(d);
            this.data = d;
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        setId(0);
        setLen(0);
        setFlag(false);
        setSubId(0);
        setData(new byte[0]);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Negative ids become 0, e.g. -5 stores 0.
        this.id = Math.max(0, id);
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public boolean getFlag() {
        return flag == 1;
    }

    public void setFlag(boolean f) {
        this.flag = f ? 1 : 0;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // Null is rejected so toData can always concatenate data.
        Objects.requireNonNull(data);
        this.data = data;
    }
}
