/*
 * Encodes and decodes the USB message header: a two-byte bit field holding the encryption flag,
 * data type and length width, then a two-byte sequence number, a two-byte CRC, and a body length
 * of one, two or four bytes. Multi-byte fields follow the bigEndian flag, which defaults to
 * little-endian. toData concatenates the parts in that order and parseFrom reads them back at
 * fixed offsets, with the length field starting at offset six.
 */
package com.dorratec.protocol.message.usb;

import com.dorratec.protocol.message.Head;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UsbHead implements Head {

    private boolean encryption;
    private DataType dataType;
    private LenType lenType;
    private int errorCode;
    private int reserved;
    private int number;
    private int crc;

    private boolean bigEndian;
    private int headLength;
    private int bodyLength;
    private int bodyOffset;

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    @Override
    public byte[] toData() {
        return Arrays.concat(
                packageReserved(),
                packageNumber(),
                packageCrc(),
                packageLen()
        );
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Order matters: unPackageLen reads lenType, which unPackageReserved has just set. The
        // non-short-circuit &= runs every step even after one fails, so fields can be partly
        // updated on a false result.
        boolean result = unPackageReserved(data);
        result &= unPackageNumber(data);
        result &= unPackageCrc(data);
        result &= unPackageLen(data);
        return result;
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
    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }

    @Override
    public int getBodyLength() {
        return bodyLength;
    }

    @Override
    public void clear() {
        encryption = false;
        dataType = DataType.UNKNOWN;
        lenType = LenType.UNKNOWN;
        errorCode = 0;
        reserved = 0;
        number = 0;
        crc = 0;
        bigEndian = false;
        bodyLength = 0;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public LenType getLenType() {
        return lenType;
    }

    public void setLenType(LenType lenType) {
        this.lenType = lenType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    private byte[] packageReserved() {
        // Bit 0 is encryption, the data type is shifted to bit 1 and the length type to bit 3;
        // parsing masks each back to two bits.
        int reserved
                = (encryption ? 0x01 : 0x00)
                | (DataType.toValue(dataType) << 1)
                | (LenType.toValue(lenType) << 3)
                ;
        return Bits.toBytes(reserved, 2, isBigEndian());
    }

    private boolean unPackageReserved(byte[] data) {
        if (data.length >= 2) {
            int reserved = Bits.toInt(data[0], data[1], isBigEndian());
            // Shifting left 31 then right 31 isolates bit 0. Example: 0x0B gives encryption true,
            // data type value 1 and length type value 1.
            encryption = ((reserved << 31) >>> 31) == 0x01;
            dataType = DataType.toType((reserved >>> 1) & 0x03);
            lenType = LenType.toType((reserved >>> 3) & 0x03);
            // Fails when either two-bit value has no known type.
            return dataType != DataType.UNKNOWN && lenType != LenType.UNKNOWN;
        } else {
            return false;
        }
    }

    private byte[] packageNumber() {
        return Bits.toBytes(number, 2, isBigEndian());
    }

    private boolean unPackageNumber(byte[] data) {
        if (data.length >= 4) {
            number = Bits.toInt(data[2], data[3], isBigEndian());
            return true;
        } else {
            return false;
        }
    }

    private byte[] packageCrc() {
        return Bits.toBytes(crc, 2, isBigEndian());
    }

    private boolean unPackageCrc(byte[] data) {
        if (data.length >= 6) {
            crc = Bits.toInt(data[4], data[5], isBigEndian());
            return true;
        } else {
            return false;
        }
    }

    private byte[] packageLen() {
        // The width follows lenType: one byte keeps only the low eight bits of bodyLength, and
        // UNKNOWN contributes no bytes.
        switch (lenType) {
            case BIT_1:
                return new byte[] {(byte) bodyLength};
            case BIT_2:
                return Bits.toBytes(bodyLength, 2, isBigEndian());
            case BIT_4:
                return Bits.toBytes(bodyLength, 4, isBigEndian());
            default:
                return new byte[0];
        }
    }

    private boolean unPackageLen(byte[] data) {
        // Each branch needs six fixed bytes plus the length width, hence the minimums 7, 8 and 10;
        // a lenType with no match fails.
        if (lenType == LenType.BIT_1 && data.length >= 7) {
            bodyLength = data[6] & 0xFF;
            return true;
        } else if (lenType == LenType.BIT_2 && data.length >= 8) {
            bodyLength = Bits.toByte(data[6], data[7], isBigEndian());

            // Reads the 16-bit length at offset six in the configured order and masks it unsigned:
            // bytes 0x01 0x02 give 258 big-endian and 513 little-endian.
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            bodyLength = buffer.getShort() & 0xFFFF;
            return true;
        } else if (lenType == LenType.BIT_4 && data.length >= 10) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            // getInt reads four bytes as a signed int in the configured order.
            bodyLength = buffer.getInt();
            return true;
        } else {
            return false;
        }
    }
}
