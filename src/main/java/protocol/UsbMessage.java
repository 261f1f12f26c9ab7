/*
 * Reads and writes a fixed-layout USB message. Bytes 0–1 hold a header word, 2–3 the index, 4–5
 * the register, and from byte 6 on comes a value of 1, 2 or 4 bytes chosen by lenType. verify runs
 * the four parsers in layout order and build joins the four encoders in the same order, all using
 * the byte order in bigEndian, so setBigEndian must be called before either. The payload offset
 * and length of MessageHeader map onto sequence and value.
 */
package protocol;

import app.command.MessageHeader;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UsbMessage implements MessageHeader {
    // Start: Header
    public boolean ack;
    public DataType dataType;
    public LenType lenType;
    public int dataLength;
    public int reserved;
    // End: Header

    // Start: Data
    public int index;
    public int register;
    public boolean bigEndian;
    public int sequence;
    public int extra;
    public int value;
    // End: Data

    public UsbMessage() {
    }

    /**
     * Header bits: bit 0 is ack, bits 1–2 are the data type code and bits 3–4 the length code; an
     * unknown code in either field fails the header.
     */
    public final boolean parseHeader(byte[] bytes) {
        if (bytes.length < 2) {
            return false;
        }

        int raw = Bits.toInt(bytes[0], bytes[1], isBigEndian());
        ack = ((raw & 1) == 1);
        dataType = DataType.toType((raw >>> 1) & 0b11);
        LenType type = LenType.toType((raw >>> 3) & 0b11);
        lenType = type;
        return dataType != DataType.UNKNOWN && type != LenType.UNKNOWN;
    }

    /**
     * All four parsers run without short-circuiting, so fields are filled as far as the bytes
     * allow even when an earlier check fails. parseValue needs the lenType that parseHeader sets,
     * so the header must be parsed first.
     */
    @Override
    public boolean verify(byte[] bytes) {
        boolean verifyHead = parseHeader(bytes);
        boolean verifyIndex = parseIndex(bytes);
        boolean verifyRegister = parseRegister(bytes);
        boolean verifyData = parseValue(bytes);
        return verifyHead && verifyIndex && verifyRegister && verifyData;
    }

    @Override
    public byte[] build() {
        return Arrays.concat(
                encodeHeader(),
                encodeIndex(),
                encodeRegister(),
                encodeValue());

    }

    @Override
    public void setPayloadOffset(int offset) {
        sequence = offset;
    }

    @Override
    public int getPayloadOffset() {
        return sequence;
    }

    @Override
    public void setPayloadLength(int length) {
        value = length;
    }

    @Override
    public int getPayloadLength() {
        return value;
    }

    /**
     * Resets the header and data fields, including bigEndian to false; sequence and extra keep
     * their values.
     */
    @Override
    public void clear() {
        ack = false;
        dataType = DataType.UNKNOWN;
        lenType = LenType.UNKNOWN;
        dataLength = 0;
        reserved = 0;
        index = 0;
        register = 0x00;
        bigEndian = false;
        value = 0;
    }

    public int getRegister() {
        return register;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getDataLength() {
        return dataLength;
    }

    public LenType getLenType() {
        return lenType;
    }

    public int getIndex() {
        return index;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    public boolean isAck() {
        return ack;
    }

    public final byte[] encodeRegister() {
        return Bits.toBytes(register, 2, isBigEndian());
    }

    public final byte[] encodeValue() {
        // Value width follows lenType: BIT_1 keeps only the low 8 bits of value, BIT_2 and BIT_4
        // write 2 or 4 bytes, and UNKNOWN writes nothing, which leaves a 6-byte message.
        switch (lenType) {
            case BIT_1:
                return new byte[] {(byte) value};
            case BIT_2:
                return Bits.toBytes(value, 2, isBigEndian());
            case BIT_4:
                return Bits.toBytes(value, 4, isBigEndian());
            case UNKNOWN:
            default:
                return new byte[] {};
        }
    }

    public final byte[] encodeIndex() {
        return Bits.toBytes(index, 2, isBigEndian());
    }

    public final byte[] encodeHeader() {
        // Mirrors parseHeader: for example, ack set, data type code 2 and length code 1 give 1 | 4
        // | 8 = 13, which is then written as two bytes.
        int raw = ((ack ? 1 : 0) | (DataType.toValue(dataType) << 1) | (LenType.toValue(lenType) << 3));
        return Bits.toBytes(raw, 2, isBigEndian());
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public void setLenType(LenType lenType) {
        this.lenType = lenType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public final boolean parseRegister(byte[] bytes) {
        if (bytes.length < 6) {
            return false;
        }

        int reg = Bits.toInt(bytes[4], bytes[5], isBigEndian());

        register = reg;
        return true;
    }

    public final boolean parseValue(byte[] bytes) {
        // Each branch needs the 6 bytes before the value plus the value's width, so at least 7, 8
        // or 10 bytes; a shorter array or an unknown lenType fails.
        if (lenType == LenType.BIT_1 && bytes.length >= 7) {
            // The byte is sign-extended, so 0xFF reads as -1.
            value = bytes[6];
            return true;
        } else if (lenType == LenType.BIT_2 && bytes.length >= 8) {
            value = Bits.toShort(bytes[6], bytes[7], isBigEndian());
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            // The final value is the signed 16-bit number read at offset 6 in the chosen byte
            // order, replacing the result of Bits.toShort.
            value = buffer.getShort();
            return true;
        } else if (lenType == LenType.BIT_4 && bytes.length >= 10) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            value = buffer.getInt();
            return true;
        }

        return false;
    }

    public final boolean parseIndex(byte[] bytes) {
        if (bytes.length < 4) {
            return false;
        }

        int raw = Bits.toInt(bytes[2], bytes[3], isBigEndian());
        index = raw;
        return true;
    }

    public UsbMessage(int i) {
    }
}
