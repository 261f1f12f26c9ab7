/*
 * Parses and builds a message header whose command id CommandTypeResolver combines from three
 * parts: the high nibble and low nibble of one byte, plus the whole next byte. verify tries the
 * extended layout, then the short one. Both set a payload length of 2, differing in where the id
 * sits and the payload offset. build emits a three-byte header with the id split the same way.
 */
package vt.protocol;

import app.command.MessageHeader;

import app.codec.ByteCodec;
import app.codec.CommandTypeResolver;

public class Ver2Protocol implements MessageHeader {
    public static final byte MAGIC = 6;
    public int checksumLength;
    public boolean checksumEnabled = true;
    public int headerLength;
    public int value;

    @Override // app.command.MessageHeader
    public boolean verify(byte[] headerBytes) {
        // Only length picks the layout: 7 or more bytes always parse as extended, 4 to 6 as short,
        // and null or fewer than 4 return false.
        return parseExtended(headerBytes) || parseShort(headerBytes);
    }

    @Override // app.command.MessageHeader
    public byte[] build() {
        byte id1 = (byte) CommandTypeResolver.highBits(this.value);
        byte id2 = (byte) CommandTypeResolver.lowBits(this.value);
        byte id3 = (byte) (this.value & 255);
        // The leading 6 equals MAGIC. checksumEnabled is merged into the second byte together with
        // the two high id parts.
        return new byte[]{6, ByteCodec.mergeByte(id1, id2, this.checksumEnabled), id3};
    }

    @Override // app.command.MessageHeader
    public void setPayloadOffset(int payloadOffset) {
        // Stored in headerLength, which getPayloadOffset returns.
        this.headerLength = payloadOffset;
    }

    @Override // app.command.MessageHeader
    public void clear() {
        this.value = 0;
        this.headerLength = 0;
        this.checksumLength = 0;
        // Resets every field to its declared default.
        this.checksumEnabled = true;
    }

    @Override // app.command.MessageHeader
    public void setPayloadLength(int payloadLength) {
        // Stored in checksumLength, which getPayloadLength returns.
        this.checksumLength = payloadLength;
    }

    @Override // app.command.MessageHeader
    public int getPayloadLength() {
        return this.checksumLength;
    }

    @Override // app.command.MessageHeader
    public int getPayloadOffset() {
        return this.headerLength;
    }

    public int getValue() {
        return this.value;
    }

    // Header with a leading byte before the id bytes.
    public final boolean parseExtended(byte[] headerBytes) {
        // The value of byte 0 is not checked, only the length.
        if (headerBytes == null || headerBytes.length < 7) {
            return false;
        }
        // For byte 0xA5, the high part is 0xA0 (160) and the low part is 5. The cast back to byte
        // and the & 255 keep each part in 0 to 255.
        int id1 = (byte) (headerBytes[1] & 240) & 255;
        int id2 = (byte) (headerBytes[1] & 15) & 255;
        int id3 = (byte) (headerBytes[2] & 255) & 255;
        this.value = CommandTypeResolver.combine(id1, id2, id3);
        // The payload starts after the leading byte and the two id bytes.
        this.headerLength = 3;
        this.checksumLength = 2;
        return true;
    }

    // Header that starts directly with the id bytes.
    public final boolean parseShort(byte[] headerBytes) {
        if (headerBytes == null || headerBytes.length < 4) {
            return false;
        }
        // Byte 0 is split into nibbles the same way, and each id is likewise kept in 0 to 255.
        this.value = CommandTypeResolver.combine((byte) (headerBytes[0] & 240) & 255, (byte) (headerBytes[0] & 15) & 255, (byte) (headerBytes[1] & 255) & 255);
        this.headerLength = 2;
        this.checksumLength = 2;
        return true;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
