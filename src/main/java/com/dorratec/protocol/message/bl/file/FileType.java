/*
 * Holds a file type as text; equals and hashCode compare that exact, case-sensitive text.
 */
package com.dorratec.protocol.message.bl.file;

import com.dorratec.protocol.utils.Strings;

import java.util.Objects;

/**
 * 文件类型，以文本传输（不足10字节以0补齐）
 */
public final class FileType {
    private final String type;

    public FileType(String type) {
        this.type = type;
    }

    public static FileType toFileType(byte[] data) {
        int length = 0;
        while (length < data.length && data[length] != 0) length++;
        return new FileType(Strings.newString(data, 0, length));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileType && ((FileType) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

    @Override
    public String toString() {
        return type;
    }
}
