/*
 * Header whose number ID is the no-argument NumberId.create() value, which
 * RemoteMessage.isNotifyMessage compares against to recognise notify messages. Because the
 * constructor and clear both set that ID, toHeaderByte does not draw a number from GlobalNumber.
 */
package com.dorratec.remoteprotocol.head;

import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.NumberId;

public class NotifyHeader extends Header {

    public NotifyHeader(){
        setNumberId(NumberId.create());
    }

    @Override
    public void clear() {
        setHeadCode(HeadCode.SENDER_CODE);
        setNumberId(NumberId.create());
        setReplay(false);
    }

    @Override
    public NotifyHeader clone(){
        NotifyHeader header = new NotifyHeader();
        header.setNumberId(getNumberId());
        header.setHeadCode(getHeadCode());
        header.setReplay(isReplyMessage());
        return header;
    }

}
