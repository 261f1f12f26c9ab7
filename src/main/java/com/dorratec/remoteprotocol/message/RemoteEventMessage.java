/*
 * Message carrying EventData, with framing, addressing and header handling inherited from
 * RemoteSimpleMessage. clone starts from a shell with null header and data, then childClone gives
 * it a copy of the header, a cloned payload and the same addresses.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.IHeader;

public class RemoteEventMessage extends RemoteSimpleMessage<EventData> {

    public RemoteEventMessage(){
        // The payload starts empty and can be replaced with setData.
        this(new Header(),new EventData());
    }
    public RemoteEventMessage(IHeader header){
        this(header,new EventData());
    }

    RemoteEventMessage(IHeader header,EventData data) {
        super(header,data);
    }

    @Override
    public RemoteEventMessage clone(){
        RemoteEventMessage message = new RemoteEventMessage(null,null);
        childClone(message,getData().clone());
        return message;
    }
}
