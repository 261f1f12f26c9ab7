/*
 * Wraps any status byte of an upgrade reply. from makes a new object on each call and checks no
 * range, so statuses compare with equals, which uses only code.
 */
package com.dorratec.protocol.message.bl.other;

import java.util.Objects;

/**
 * 升级（bootloader）回复的状态字节
 */
public final class Status {
    public final int code;

    private Status(int code) {
        this.code = code;
    }

    public static Status from(int code) {
        return new Status(code);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Status && ((Status) o).code == code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @Override
    public String toString() {
        return "Status{" + code + '}';
    }
}
