/*
 * Encodes and decodes a device state event: tag byte 24, then level, count, an enabled byte,
 * timeout and a trailing payload of any length. verify fills the public fields and getBytes writes
 * them back in the same order. Both pass the inherited checked flag to the buffer and int helpers.
 */
package com.dorratec.protocol.message.bl.otherevent;

import java.nio.ByteBuffer;
import java.util.Objects;

import util.Buffers;
import util.ByteArrays;
import util.ByteCodec;

public class DeviceStateMessage extends OtherEventMessage {
    public int level;
    public int count;
    public int enabled;
    public int timeout;
    public byte[] payload;

    public DeviceStateMessage() {
        payload = new byte[0];
    }

    @Override
    public boolean verify(byte[] source) {
        // The fixed part read here takes 14 bytes, tag included (1 + 4 + 4 + 1 + 4), and whatever
        // remains becomes the payload; too few bytes make the ByteBuffer reads throw
        // BufferUnderflowException.
        ByteBuffer buffer = Buffers.wrap(source, checked);
        if ((byte) 24 != buffer.get()) {
            return false;
        }
        level = buffer.getInt();
        count = buffer.getInt();
        // The enabled byte is sign-extended, so 0xFF becomes -1 and isEnabled reports false.
        // Fields are assigned directly here, so a negative level is kept rather than clamped as
        // setLevel would.
        enabled = (int) buffer.get();
        timeout = buffer.getInt();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        payload = data;
        return true;
    }

    @Override
    public byte[] getBytes() {
        return ByteArrays.concat(
                new byte[]{(byte) 24}
                , ByteCodec.intToBytes(level, checked)
                , ByteCodec.intToBytes(count, checked)
                , new byte[]{(byte) enabled}
                , ByteCodec.intToBytes(timeout, checked)
                , payload
        );
    }

    @Override
    public void clear() {
        setLevel(0);
        setCount(0);
        setEnabled(false);
        setTimeout(0);
        setPayload(new byte[0]);
    }

    public byte[] getPayload() {
        return payload;
    }

    public boolean isEnabled() {
        return 1 == this.enabled;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setPayload(byte[] payload) {
        Objects.requireNonNull(payload);
        this.payload = payload;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public void setLevel(int level) {
        this.level = Math.max(0, level);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
