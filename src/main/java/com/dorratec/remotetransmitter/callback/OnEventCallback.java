/*
 * Listener for a remote event that gets the wrapping RemoteReceiveData and, as a separate
 * argument, its EventData payload.
 */
package com.dorratec.remotetransmitter.callback;

import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.message.RemoteEventMessage;
import com.dorratec.remotetransmitter.RemoteReceiveData;

public interface OnEventCallback {
    void onReceive(RemoteReceiveData<EventData, RemoteEventMessage> receiveData, EventData eventData);
}
