/*
 * Pairs a BlBootResetHead with a BlBootResetBody under BlMessage framing; the one-byte address is
 * kept in the head, and both accessors forward to it.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlBootResetBody;
import com.dorratec.protocol.message.bl.other.BlBootResetHead;

public class BlBootResetMessage extends BlMessage<BlBootResetHead, BlBootResetBody> {
    public BlBootResetMessage() {
        super(new BlBootResetHead(), new BlBootResetBody());
    }

    public void setAddress(byte address) {
        getHead().setAddress(address);
    }

    public byte getAddress() {
        return getHead().getAddress();
    }

}
