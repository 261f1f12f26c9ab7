/*
 * Pairs a BlResetHead with a BlResetBody under BlMessage framing; the one-byte address is kept in
 * the head, and both accessors forward to it.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlResetBody;
import com.dorratec.protocol.message.bl.other.BlResetHead;

public class BlResetMessage extends BlMessage<BlResetHead, BlResetBody> {
    public BlResetMessage() {
        super(new BlResetHead(), new BlResetBody());
    }

    public void setAddress(byte address) {
        getHead().setAddress(address);
    }

    public byte getAddress() {
        return getHead().getAddress();
    }
}
