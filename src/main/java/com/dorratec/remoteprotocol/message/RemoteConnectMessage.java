/*
 * Message carrying ConnectData, defaulting to a sender Header and an empty payload. clone builds
 * an empty shell through the package-private constructor, then childClone fills it with a cloned
 * header, a cloned payload and both addresses.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.IHeader;

/**
 * 连接数据
 */

public class RemoteConnectMessage extends RemoteSimpleMessage<ConnectData> {

    public RemoteConnectMessage(){
        this(new Header());
    }

    public RemoteConnectMessage(IHeader header){
        this(header,new ConnectData());
    }

    RemoteConnectMessage(IHeader header,ConnectData data) {
        super(header,data);
    }

    @Override
    public RemoteConnectMessage clone(){
        RemoteConnectMessage message = new RemoteConnectMessage(null,null);
        super.childClone(message,getData().clone());
        return message;
    }
}
