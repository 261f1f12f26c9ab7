/*
 * Pairs an OtherEventHead with a MoveLineBody, reading and writing a MoveLineStatus through the
 * body under BlMessage framing.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.otherevent.MoveLineBody;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHead;

public class BlMoveLineStatusMessage extends BlMessage<OtherEventHead, MoveLineBody> {

    public BlMoveLineStatusMessage() {
        super(new OtherEventHead(), new MoveLineBody());
    }

    public MoveLineStatus getStatus() {
        return getBody().getStatus();
    }

    public void setStatus(MoveLineStatus status) {
        getBody().setStatus(status);
    }
}
