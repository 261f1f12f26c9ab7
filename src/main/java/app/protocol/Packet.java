/*
 * Reads and writes the fixed six-byte message header: a two-byte header value, a two-byte length,
 * one byte holding both command set and command id, and one sequence byte. verify fills the fields
 * from received bytes and points the read position at the payload, and build turns the current
 * fields back into six bytes. Every conversion passes the encrypted flag to Bits, so that flag
 * must be set before verify or build.
 */
package app.protocol;

import com.dorratec.protocol.utils.Bits;
import app.command.MessageHeader;

public class Packet implements MessageHeader {

    /**
     * The two header values a packet may carry; new and cleared packets use the request one.
     */
    public static final int REQUEST_HEADER = 0x3C24;
    public static final int RESPONSE_HEADER = 0x3E24;

    public int readPos;
    public int writePos;

    public int header = Packet.REQUEST_HEADER;
    public int payloadLength;
    public byte commandId = 1;
    public byte commandSet = ProtocolCodes.CODE_I;
    public int sequence;
    public boolean encrypted = false;

    @Override
    public boolean verify(final byte[] bytes) {
        // Only null input or fewer than six bytes fail; the header value itself is not checked
        // against the two known values.
        if (bytes == null || bytes.length < 6) {
            return false;
        }
        header = Bits.toInt(bytes[0], bytes[1], encrypted);
        // The stored length is the wire value minus 2; for example, a length field of 10 gives a
        // payloadLength of 8.
        payloadLength = Bits.toShort(bytes[2], bytes[3], encrypted) - 2;

        // Byte 4 splits into two values: the first becomes the command set and the second the
        // command id, mirroring the packing in build.
        final byte[] commandSetBytes = Bits.toBytes(bytes[4], encrypted);
        commandSet = commandSetBytes[0];
        commandId = commandSetBytes[1];
        // Java bytes are signed, so sequence ranges from -128 to 127 here.
        sequence = bytes[5];

        // The payload starts right after the six header bytes, and both positions begin there.
        readPos = 6;
        writePos = readPos;
        return true;
    }

    @Override
    public byte[] build() {
        final byte[] defaultBytes = new byte[6];
        final byte[] hiBytes = Bits.toBytes(header, 2, encrypted);
        final byte[] loBytes = Bits.toBytes(payloadLength, 2, encrypted);
        defaultBytes[0] = hiBytes[0];
        defaultBytes[1] = hiBytes[1];
        defaultBytes[2] = loBytes[0];
        defaultBytes[3] = loBytes[1];
        defaultBytes[4] = Bits.toByte(commandSet, commandId, true, encrypted);
        // Only the low eight bits of sequence are kept; for example, 300 is written as 44.
        defaultBytes[5] = (byte) sequence;
        return defaultBytes;
    }

    @Override
    public void clear() {
        // Resets only the header, length and sequence; command set, command id, the encrypted flag
        // and both positions keep their values.
        header = Packet.REQUEST_HEADER;
        payloadLength = 0;
        sequence = 0;
    }

    @Override
    public int getPayloadLength() {
        return payloadLength;
    }

    @Override
    public void setPayloadLength(final int value) {
        payloadLength = value;
    }

    @Override
    public int getPayloadOffset() {
        // The payload offset is the read position, which verify sets to 6.
        return readPos;
    }

    @Override
    public void setPayloadOffset(final int payloadOffset) {
        readPos = payloadOffset;
    }

    public byte getCommandId() {
        return commandId;
    }

    public int getHeader() {
        return header;
    }

    public byte getCommandSet() {
        return commandSet;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean getEncrypted() {
        return encrypted;
    }

    public void setCommandId(final byte id) {
        commandId = id;
    }

    public void setEncrypted(final boolean value) {
        encrypted = value;
    }

    public void setHeader(final int value) {
        header = value;
    }

    public void setCommandSet(final byte value) {
        commandSet = value;
    }

    public void setSequence(final int value) {
        sequence = value;
    }
}
