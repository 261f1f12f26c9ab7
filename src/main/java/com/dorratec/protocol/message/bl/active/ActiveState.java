/*
 * Maps the activation status codes 0, 1 and 2 to enum constants; from scans every value and falls
 * back to INACTIVATED when no code matches.
 */
package com.dorratec.protocol.message.bl.active;

/**
 * 激活状态
 */
public enum ActiveState {
    /**
     * 0: 未激活
     */
    INACTIVATED(0),
    /**
     * 1: 已激活
     */
    ACTIVATED(1),
    /**
     * 2: 已过期
     */
    EXPIRED(2);

    public final int code;

    ActiveState(int code) {
        this.code = code;
    }

    /**
     * code转ActiveState，其中0x00未激活，0x01激活，0x02过期。
     *
     * @param code 状态码
     */
    public static ActiveState from(int code) {
        // This is the default for codes outside 0 to 2, so from(5) returns INACTIVATED.
        ActiveState result = ActiveState.INACTIVATED;

        for (ActiveState status : ActiveState.values()) {
            if (status.code == code) {
                result = status;
                break;
            }
        }

        return result;
    }
}
