/*
 * Save states with fixed codes 0 to 5, readable through getCode; there is no lookup from a code
 * back to a state.
 */
package com.dorratec.videotransmission.param;

public enum SaveFpvState {

    SAVE_FPV_STATE_CLOSE(0),
    SAVE_FPV_STATE_PREPARE_CLOSE(1),
    SAVE_FPV_STATE_PREPARE_OPEN(2),
    SAVE_FPV_STATE_OPEN(3),
    SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY(4),
    SAVE_FPV_STATE_CLOSE_CASE_EMPTY_PATH(5);

    private final int code;

    SaveFpvState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
