/*
 * Encodes and decodes a file-transfer frame made of a header byte 6, a 2-byte index, one direction
 * byte and a data area. The sign of index selects the data: a file type string when negative, a
 * 32-bit size when zero, a file name when positive. build produces the data through buildPayload,
 * which lets checkData reject anything over 10 bytes and pads shorter data to 10 with zeros;
 * verify reads the same layout back into the public fields.
 */
package com.dorratec.protocol.message.bl.file;

import java.util.Arrays;
import java.util.Objects;

import app.protocol.CheckableBase;
import util.ByteArrays;
import util.ByteCodec;
import util.StringCodec;

public class FileMessage extends CheckableBase {
    private static final int MAX_DATA_LENGTH = 10;

    /**
     * 文件序号
     */
    public int index;
    /**
     * 传输方向
     */
    public Direction direction;
    /**
     * 文件名称
     */
    public String name;
    /**
     * 文件总大小
     */
    public int size;
    /**
     * 文件类型
     */
    public FileType fileType;

    public FileMessage() {
        super();
        clear();
    }

    @Override
    public boolean verify(byte[] bytes) {
        // Any other first byte rejects the frame before any field is changed.
        if (bytes[0] != 6) {
            return false;
        }
        index = ByteCodec.toInt16(bytes[1],
                bytes[2],
                checked);
        direction = Direction.toDirection(bytes[3]);
        // Everything after the direction byte goes to the decoder that matches the index sign, and
        // the two fields not selected are reset to "", 0 or null.
        byte[] data = ByteArrays.copyFrom(bytes, 4);
        name = index > 0 ? StringCodec.decode(data) : "";
        size = index == 0 ? parseInt(data) : 0;
        fileType = index < 0 ? FileType.toFileType(data) : null;
        return true;
    }

    @Override
    public byte[] build() {
        byte[] header = {6};
        byte[] indexBytes = ByteCodec.toBytes(
                index,
                2,
                checked);
        byte[] directionBytes = {(byte) direction.value};
        byte[] data = buildPayload(index, size, fileType, name);

        return ByteArrays.concat(header, indexBytes, directionBytes, data);
    }

    @Override
    public void clear() {
        // 65535 is positive, so a cleared message builds through the name branch of buildPayload;
        // size and fileType keep their previous values.
        index = 65535;
        direction = Direction.RECV;
        name = "";
    }

    /**
     * 根据index的正负选择数据内容（类型、大小或名称），不足10字节的补0
     *
     * @param index    文件序号
     * @param size     文件总大小
     * @param fileType 文件类型
     * @param name     文件名称
     */
    public final byte[] buildPayload(int index, int size, FileType fileType, String name) {
        byte[] data;
        if (index < 0) {
            data = StringCodec.encode(fileType.toString());
        } else {
            if (index == 0) {
                data = ByteCodec.int32ToBytes(size, checked);
            } else {
                data = StringCodec.encode(name);
            }
        }

        // Oversize data throws IllegalArgumentException here, so a name or type string longer than
        // 10 encoded bytes cannot be built.
        checkData(data);

        // Shorter data is zero-filled, so a 4-byte size becomes those 4 bytes followed by 6 zero
        // bytes, while exactly 10 bytes pass through unchanged.
        if (data.length < MAX_DATA_LENGTH) {
            data = pad(data, MAX_DATA_LENGTH);
        }
        return data;
    }

    /**
     * 从byte[]集合解析int
     *
     * @param data byte[]集合
     */
    public final int parseInt(byte[] data) {
        // Only the first four bytes are read, so data must hold at least four.
        return ByteCodec.toInt32(
                data[0],
                data[1],
                data[2],
                data[3],
                checked);
    }

    /**
     * 检查byte[]是否可用
     *
     * @param data byte[]集合
     * @return 检查后的数组
     */
    public final byte[] checkData(byte[] data) {
        if (data.length > MAX_DATA_LENGTH) {
            throw new IllegalArgumentException("Data 不能大于" + MAX_DATA_LENGTH + "！请参考文件传输协议");
        } else {
            return data;
        }
    }

    /**
     * byte[]集合补位
     *
     * @param bytes  数据集合
     * @param length 数据集合需要补位到的长度
     * @return 不足length长度的在集合后方补0字节
     */
    public final byte[] pad(byte[] bytes, int length) {
        byte[] result = new byte[length];
        Arrays.fill(result, (byte) 0x00);
        // bytes must not be longer than length, which checkData ensures for buildPayload;
        // otherwise arraycopy throws.
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }

    public String getName() {
        return name;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getSize() {
        return size;
    }

    public FileType getFileType() {
        return fileType;
    }

    public int getIndex() {
        return index;
    }

    public void setName(String name) {
        Objects.requireNonNull(name);
        this.name = name;
    }

    public void setDirection(Direction direction) {
        Objects.requireNonNull(direction);
        this.direction = direction;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
