/*
 * Represents a sync message whose address and status live in the head and whose device info comes
 * from the body. The address is stored and returned as a raw byte, while the status is passed
 * through Status.from on every read.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlSyncBody;
import com.dorratec.protocol.message.bl.other.BlSyncHead;
import app.protocol.message.InfoData;
import com.dorratec.protocol.message.bl.other.Status;

public class BlSyncMessage extends BlMessage<BlSyncHead, BlSyncBody>
{
    public BlSyncMessage() {
        super(new BlSyncHead(), new BlSyncBody());
    }

    public void setAddress(byte address) {getHead().setAddress(address); }

    public byte getAddress() {
        return getHead().getAddress();
    }

    public Status getStatus() {
        return Status.from(getHead().getStatus());
    }

    public InfoData getDeviceInfo() {
        return getBody().getSyncParams();
    }
}
