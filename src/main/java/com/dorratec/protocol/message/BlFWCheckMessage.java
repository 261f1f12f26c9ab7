/*
 * Firmware-check message: the address and raw status are kept in the head, and getStatus converts
 * the status through Status.from. The app size is written into the body, and the app CRC is read
 * back from it as a short.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlFWCheckBody;
import com.dorratec.protocol.message.bl.other.BlFWCheckHead;
import com.dorratec.protocol.message.bl.other.Status;

public class BlFWCheckMessage extends BlMessage<BlFWCheckHead, BlFWCheckBody> {
    public BlFWCheckMessage() {
        super(new BlFWCheckHead(), new BlFWCheckBody());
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

    public short getAppCrc() {
        return getBody().getAppCrc();
    }

    public void setAppSize(int size) {
        getBody().setAppSize(size);
    }
}
