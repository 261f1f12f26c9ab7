/*
 * Pairs a BlAppGoHead with a BlAppGoBody under BlMessage framing; the one-byte address is kept in
 * the head, and both accessors forward to it.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlAppGoBody;
import com.dorratec.protocol.message.bl.other.BlAppGoHead;

public class BlAppGoMessage extends BlMessage<BlAppGoHead, BlAppGoBody> {

    public BlAppGoMessage() {
        super(new BlAppGoHead(), new BlAppGoBody());
    }

    public void setAddress(byte address) {
        getHead().setAddress(address);
    }

    public byte getAddress() {
        return getHead().getAddress();
    }

}
