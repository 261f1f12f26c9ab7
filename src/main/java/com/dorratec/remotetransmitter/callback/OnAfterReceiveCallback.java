/*
 * Single-method listener that is handed a UdpMessageData after it is received.
 */
package com.dorratec.remotetransmitter.callback;

import com.dorratec.zysocket.udp.message.UdpMessageData;

public interface OnAfterReceiveCallback {
    void afterReceive(UdpMessageData udpMessageData);
}
