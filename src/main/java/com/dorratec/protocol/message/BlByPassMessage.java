/*
 * Pairs a BlByPassHead with a BlByPassBody; the address is kept in the head, and getStatus turns
 * the head's raw status into a Status through Status.from on each call.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlByPassBody;
import com.dorratec.protocol.message.bl.other.BlByPassHead;
import com.dorratec.protocol.message.bl.other.Status;

public class BlByPassMessage extends BlMessage<BlByPassHead, BlByPassBody> {
    public BlByPassMessage() {
        super(new BlByPassHead(), new BlByPassBody());
    }

    public void setAddress(byte address) {
        getHead().setAddress(address);
    }

    public byte getAddress() {
        return getHead().getAddress();
    }

    public Status getStatus() {
        return Status.from(getHead().getStatus());
    }
}
