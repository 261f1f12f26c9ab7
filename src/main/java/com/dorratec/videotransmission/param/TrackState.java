/*
 * Track states with fixed codes 0 to 3, exposed only through getCode.
 */
package com.dorratec.videotransmission.param;

public enum TrackState {

    TRACK_STATE_CLOSE(0),
    TRACK_STATE_PREPARE_CLOSE(1),
    TRACK_STATE_PREPARE_OPEN(2),
    TRACK_STATE_OPEN(3);

    private final int code;

    TrackState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
