/*
 * Message carrying StateInfoData, defaulting to a sender Header and a new payload. clone passes
 * nulls to the package-private constructor for an empty shell, and childClone then copies in a
 * cloned header, a cloned payload and the source and destination addresses.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.IHeader;

/**
 * 状态信息
 */

public class RemoteStateInfoMessage extends RemoteSimpleMessage<StateInfoData> {

    public RemoteStateInfoMessage(){
        // The payload starts empty and can be replaced with setData.
        this(new Header(),new StateInfoData());
    }
    public RemoteStateInfoMessage(IHeader header){
        this(header,new StateInfoData());
    }

    RemoteStateInfoMessage(IHeader header,StateInfoData data) {
        super(header,data);
    }

    @Override
    public RemoteStateInfoMessage clone(){
        RemoteStateInfoMessage message = new RemoteStateInfoMessage(null,null);
        childClone(message,getData().clone());
        return message;
    }

}
