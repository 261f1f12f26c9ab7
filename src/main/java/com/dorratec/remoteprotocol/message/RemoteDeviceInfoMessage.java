/*
 * Message carrying DeviceInfoData, defaulting to a sender Header and a new payload. clone starts
 * from a shell with null header and data, then childClone gives it a copy of the header, a cloned
 * payload and the same addresses.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.head.Header;
import com.dorratec.remoteprotocol.head.IHeader;

public class RemoteDeviceInfoMessage extends RemoteSimpleMessage<DeviceInfoData> {

    public RemoteDeviceInfoMessage(){
        this(new Header());
    }

    public RemoteDeviceInfoMessage(IHeader header){
        this(header,new DeviceInfoData());
    }

    RemoteDeviceInfoMessage(IHeader header, DeviceInfoData data) {
        super(header,data);
    }

    @Override
    public RemoteDeviceInfoMessage clone(){
        RemoteDeviceInfoMessage message = new RemoteDeviceInfoMessage(null,null);
        childClone(message,getData().clone());
        return message;
    }
}
