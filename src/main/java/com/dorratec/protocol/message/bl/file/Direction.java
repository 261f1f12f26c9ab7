/*
 * Maps a file transfer direction code to its constant; code 0 is RECV.
 */
package com.dorratec.protocol.message.bl.file;

/**
 * 文件传输方向
 */
public enum Direction {
    RECV(0);

    public final int value;

    Direction(int value) {
        this.value = value;
    }

    /**
     * @return RECV for an unknown value
     */
    public static Direction toDirection(int value) {
        // Linear search; any unknown code, such as 1, also maps to RECV.
        for (Direction item : values()) {
            if (item.value == value) return item;
        }
        return RECV;
    }
}
