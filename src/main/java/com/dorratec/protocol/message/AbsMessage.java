/*
 * Frames a message as head bytes, then body bytes, then a checksum that each subclass computes in
 * crc. When serializing, the body is built first so the head can record its length before the head
 * itself is written. Parsing goes the other way: the head is read first, and the body length it
 * holds decides how many bytes belong to the body. The same head and body objects are refilled on
 * every parse, and clear resets both.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.utils.Arrays;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class AbsMessage<H extends Head, B extends Body> implements Message<H, B> {

    private H head;
    private B body;

    /**
     * Only stored and returned here; head and body keep their own byte-order flags.
     */
    private boolean bigEndian;
    public AbsMessage(H head, B body) {
        this.head = head;
        this.body = body;
    }

    @Override
    public H getHead() {
        return head;
    }

    @Override
    public void setHead(H head) {
        this.head = head;
    }

    @Override
    public B getBody() {
        return body;
    }

    @Override
    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    @Override
    public boolean isBigEndian() {
        return bigEndian;
    }

    @Override
    public void setBody(B body) {
        this.body = body;
    }

    @Override
    public int getLength() {
        // Head length plus recorded body length plus 2 checksum bytes, so a 6-byte head with a
        // recorded body length of 12 gives 20.
        return head.getHeadLength() + head.getBodyLength() + 2;
    }

    @Override
    public byte[] toData() {
        // The body is serialized first because head.setBodyLength must run before head.toData
        // writes the length field.
        byte[] body = this.body.toData();
        // The length field counts the command and status bytes too, so a 10-byte body is recorded as 12.
        head.setBodyLength(body.length + 2);
        byte[] head = this.head.toData();
        return Arrays.concat(head, body, crc(head, body));
    }

    /**
     * data must contain head and body content, don't trim it
     * @param data
     * @return return true if parse successfully
     */
    @Override
    public boolean parseFrom(byte[] data) {
        try {
            if (!head.parseFrom(data)) {
                return false;
            } else {
                int headLen = head.getHeadLength();
                int bodyLen = head.getBodyLength();
                if (data == null || data.length < headLen + bodyLen) {
                    return false;
                }
                // Takes bodyLen bytes right after the head; any checksum bytes after them are
                // neither read nor checked.
                byte[] body = Arrays.sub(data, headLen, bodyLen);
                return this.body.parseFrom(body);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parseFrom(ByteBuffer buffer) {
        // Saved so a failed parse rewinds the buffer, leaving a partial frame in place to try
        // again once more bytes arrive.
        int start = buffer.position();
        // Order matters: parseBody uses the body length that parseHead has just read, and
        // short-circuiting stops at the first failure.
        if (parseHead(buffer) && parseBody(buffer) && buffer.remaining() >= 2) {
            // skip the crc bytes without checking them
            buffer.getShort();
            return true;
        }
        ((Buffer) buffer).position(start);
        return false;
    }

    @Override
    public void clear() {
        getBody().clear();
        getHead().clear();
    }

    private int getHeadLength() {
        return getHead().getHeadLength();
    }

    private int getBodyLength() {
        return getHead().getBodyLength();
    }

    private void discardMark(ByteBuffer buffer) {
        int position = buffer.position();
        ((Buffer) buffer).reset();
        ((Buffer) buffer).position(position);
    }

    /**
     * Reads exactly the configured head length; if the head does not parse, reset puts the buffer
     * back where the head began.
     */
    private boolean parseHead(ByteBuffer buffer) {
        if (buffer.remaining() >= getHeadLength()) {
            ((Buffer) buffer).mark();
            byte[] head = new byte[getHeadLength()];
            buffer.get(head);
            if (this.head.parseFrom(head)) {
                discardMark(buffer);
                return true;
            } else {
                ((Buffer) buffer).reset();
            }
        }
        return false;
    }

    private boolean parseBody(ByteBuffer buffer) {
        if (buffer.remaining() >= getBodyLength()) {
            ((Buffer) buffer).mark();
            byte[] body = new byte[getBodyLength()];
            buffer.get(body);
            if (this.body.parseFrom(body)) {
                discardMark(buffer);
                return true;
            } else {
                ((Buffer) buffer).reset();
            }
        }
        return false;
    }

    /**
     * Receives the serialized head and body and returns the checksum bytes that toData appends
     * after them.
     */
    protected abstract byte[] crc(byte[] head, byte[] body);
}
