/*
 * Contract for a protocol message that pairs a header with a typed payload, has source and
 * destination addresses, and encodes to and decodes from a byte frame.
 */
package com.dorratec.remoteprotocol.message;

import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.head.IHeader;

interface IMessage<T extends IRemoteData, R extends IHeader> {

    R getHeader();

    void setData(T data);

    int getLength();

    T getData();

    byte[] toMessage();

    boolean isNotifyMessage();

    boolean isReplyMessage();

    boolean parseFrom(byte[] data);

    int getSrcAddress();

    void setSrcAddress(int srcIp);

    int getDstAddress();

    void setDstAddress(int dstIp);

    void clear();
}
