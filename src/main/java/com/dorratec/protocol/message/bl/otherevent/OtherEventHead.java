/*
 * Other-event heads are built little-endian with status 24, and parseFrom accepts only heads whose
 * status is 24.
 */
package com.dorratec.protocol.message.bl.otherevent;

import com.dorratec.protocol.message.bl.BlHead;

public class OtherEventHead extends BlHead {

    public OtherEventHead() {
        setStatus(24);
        setBigEndian(false);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 24;
    }
}
