/*
 * Maps an offline move status code to QUERY or STARTED, the codes 0 and 1.
 */
package com.dorratec.protocol.message.bl.otherevent;

/**
 * 离线移动（移动延时）状态
 */
public enum MoveLineStatus {
    QUERY(0),
    STARTED(1);

    public final int value;

    MoveLineStatus(int value) {
        this.value = value;
    }

    /**
     * @return QUERY for an unknown value
     */
    public static MoveLineStatus toMoveLineStatus(int value) {
        // Any other code, such as 2, reads as QUERY.
        for (MoveLineStatus item : values()) {
            if (item.value == value) return item;
        }
        return QUERY;
    }
}
