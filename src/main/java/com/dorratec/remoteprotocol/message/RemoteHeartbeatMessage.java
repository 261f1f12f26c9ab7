/*
 * Message carrying HeartbeatData, defaulting to a sender Header and a new payload. clone creates a
 * shell through the two-argument constructor with nulls, and childClone then sets a cloned header,
 * a cloned payload and the addresses.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.HeartbeatData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.IHeader;

public class RemoteHeartbeatMessage extends RemoteSimpleMessage<HeartbeatData> {

    public RemoteHeartbeatMessage(){
        this(new Header());
    }

    public RemoteHeartbeatMessage(IHeader header){
        this(header,new HeartbeatData());
    }

    RemoteHeartbeatMessage(IHeader header,HeartbeatData data) {
        super(header,data);
    }

    @Override
    public RemoteHeartbeatMessage clone(){
        RemoteHeartbeatMessage message = new RemoteHeartbeatMessage(null,null);
        childClone(message,getData().clone());
        return message;
    }
}
