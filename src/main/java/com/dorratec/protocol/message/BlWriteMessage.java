/*
 * Represents a one-page write message. The head carries the address and the raw status, which is
 * decoded through Status.from on each read, and the body carries the page index and the page
 * bytes.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlWriteBody;
import com.dorratec.protocol.message.bl.other.BlWriteHead;
import com.dorratec.protocol.message.bl.other.Status;

public class BlWriteMessage extends BlMessage<BlWriteHead, BlWriteBody>
{
    public BlWriteMessage() {
        super(new BlWriteHead(), new BlWriteBody());
    }

    public void setAddress(byte address) { getHead().setAddress(address); }

    public byte getAddress() { return getHead().getAddress(); }

    public Status getStatus() { return Status.from(getHead().getStatus()); }

    public void setPageIndex(short pageIndex) { getBody().setPageIndex(pageIndex);}

    public short getPageIndex() { return getBody().getPageIndex(); }

    /**
     * The page bytes can only be set here, because this class offers no getter for them.
     */
    public void setPageData(byte[] pageData) { getBody().setPageData(pageData); }
}
