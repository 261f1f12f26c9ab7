/*
 * Header preset to RECEIVER_CODE with the reply flag on, carrying the number ID of the message it
 * answers. A null ID, as from the no-argument constructor, leaves toHeaderByte to draw one from
 * GlobalNumber.
 */
package com.dorratec.remoteprotocol.head;

import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.NumberId;

public class ReplyHeader extends Header {

    public ReplyHeader(){
        this(null);
    }

    public ReplyHeader(NumberId id){
        super(HeadCode.RECEIVER_CODE);
        setReplay(true);
        setNumberId(id);
    }

    @Override
    public void clear() {
        // super.clear switches to SENDER_CODE and drops the ID, so the two calls after it restore
        // the reply state.
        super.clear();
        setHeadCode(HeadCode.RECEIVER_CODE);
        setReplay(true);
    }

    @Override
    public ReplyHeader clone(){
        ReplyHeader header = new ReplyHeader();
        header.setHeadCode(getHeadCode());
        header.setNumberId(getNumberId());
        header.setReplay(isReplyMessage());
        return header;
    }
}
