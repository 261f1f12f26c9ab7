/*
 * Test-data message that pairs an OtherEventHead with a DataTestBody under BlMessage framing.
 * Every accessor forwards to the body, which holds an id, a length, a boolean flag, a sub id and a
 * byte array of data. The length and the data are set through separate calls.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.otherevent.DataTestBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHead;

public class BlDataTestMessage extends BlMessage<OtherEventHead, DataTestBody> {
    public BlDataTestMessage() {
        super(new OtherEventHead(), new DataTestBody());
    }

    public int getId() {
        return getBody().getId();
    }

    public void setId(int id) {
        getBody().setId(id);
    }

    public int getLen() {
        return getBody().getLen();
    }

    public void setLen(int len) {
        getBody().setLen(len);
    }

    public boolean getFlag() {
        return getBody().getFlag();
    }

    public void setFlag(boolean f) {
        getBody().setFlag(f);
    }

    public int getSubId() {
        return getBody().getSubId();
    }

    public void setSubId(int id) {
        getBody().setSubId(id);
    }

    public byte[] getData() {
        return getBody().getData();
    }

    public void setData(byte[] data) {
        getBody().setData(data);
    }
}
