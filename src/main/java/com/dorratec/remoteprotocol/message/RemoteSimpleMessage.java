/*
 * Base for the concrete messages, using any IHeader so that callers can swap the header to mark a
 * message as a notify or a reply. setReply(message) answers a request by copying its number ID
 * into a new ReplyHeader. childClone is the shared half of every subclass's clone.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.constant.NumberId;
import com.dorratec.remoteprotocol.constant.ProtoType;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.head.IHeader;
import com.dorratec.remoteprotocol.head.NotifyHeader;
import com.dorratec.remoteprotocol.head.ReplyHeader;

public abstract class RemoteSimpleMessage<T extends IRemoteData> extends RemoteMessage<T,IHeader> {

    RemoteSimpleMessage(IHeader header,T data){
        setHeader(header);
        setData(data);
    }

    public void setNotify() {
        setHeader(new NotifyHeader());
    }

    public void setReply(){
        setHeader(new ReplyHeader());
    }

    public void setReply(RemoteSimpleMessage<T> message){
        // A new NumberId is built from the request's code, so the reply carries the same number
        // without sharing the request's NumberId object.
        setHeader(new ReplyHeader(NumberId.create(message.getNumberId().getCode())));
    }

    public NumberId getNumberId(){
        return getHeader().getNumberId();
    }

    public ProtoType getProtoType(){
        return getData().getProtoType();
    }

    protected void childClone(RemoteSimpleMessage<T> message,T t) {
        message.setHeader(getHeader().clone());
        message.setData(t);
        message.setSrcAddress(getSrcAddress());
        message.setDstAddress(getDstAddress());
    }

    @Override
    public abstract RemoteSimpleMessage<T> clone();

}
