/*
 * Sends or reads the move-line status as two bytes, the event byte 0x0A and the status value;
 * parseFrom needs at least two bytes.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.utils.Arrays;

/**
 * 0x0A
 **/
public class MoveLineBody extends OtherEventBody {
    private MoveLineStatus status;

    public MoveLineBody() {
        // A new body starts as a query, whereas clear() sets STARTED, so a cleared body sends a
        // different status than a new one.
        status = MoveLineStatus.QUERY;
    }

    @Override
    public byte[] toData() {
        return Arrays.concat(new byte[]{OtherEventConstants.BL_OTHER_EVENT_MOVELINE_STATUS},
                new byte[]{(byte) (status.value)});
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        boolean success = false;
        if (OtherEventConstants.BL_OTHER_EVENT_MOVELINE_STATUS == bytes[0]) {
            success = true;
            status = MoveLineStatus.toMoveLineStatus(bytes[1]);
        }
        return success;
    }

    @Override
    public void clear() {
        status = MoveLineStatus.STARTED;
    }

    public MoveLineStatus getStatus() {
        return status;
    }

    public void setStatus(MoveLineStatus status) {
        this.status = status;
    }
}
