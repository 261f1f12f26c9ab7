/*
 * Client state-info listener with separate required hooks for a reply and for a notify, each
 * carrying StateInfoData.
 */
package com.dorratec.remotetransmitter.callback.stateinfo;

import com.dorratec.remoteprotocol.data.StateInfoData;

public interface OnClientStateInfoCallback {
    void onReceiveReply(StateInfoData data);
    void onReceiveNotify(StateInfoData data);

}
