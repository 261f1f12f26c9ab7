/*
 * Server state-info listener with separate required hooks for read and write messages, each given
 * the RemoteReceiveData and its StateInfoData payload.
 */
package com.dorratec.remotetransmitter.callback.stateinfo;

import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remotetransmitter.RemoteReceiveData;

public interface OnServerStateInfoCallback {
    void onReceiveRead(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData, StateInfoData stateInfoData);
    void onReceiveWrite(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData, StateInfoData stateInfoData);
}
