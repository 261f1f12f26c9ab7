/*
 * Pairs a received protocol message with the host address it came from, so a handler can read the
 * message and answer the same sender; both setters return the same instance so they can be
 * chained.
 */
package com.dorratec.remotetransmitter;

import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.message.RemoteSimpleMessage;
import com.dorratec.zysocket.udp.message.UdpMessageData;

public class RemoteReceiveData<R extends IRemoteData, T extends RemoteSimpleMessage<R>> {

    private T message;
    private String hostAddress;

    public RemoteReceiveData(T message, UdpMessageData data) {
        this.message = message;
        // Only the sender's host is kept from the UDP datagram; the raw payload is not retained
        // here.
        hostAddress = data.getHost();
    }

    public RemoteReceiveData(T message, String hostAddress) {
        this.message = message;
        this.hostAddress = hostAddress;
    }

    public T getMessage() {
        return message;
    }

    public RemoteReceiveData<R, T> setMessage(T message) {
        this.message = message;
        return this;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public RemoteReceiveData<R, T> setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
        return this;
    }

}
