/*
 * Carries a code, a parameter and a command id in a BlAsyncBody, with every accessor forwarding to
 * the body. On top of the little-endian, six-byte head set up by BlMessage, the constructor gives
 * every new instance head status 18.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.async.BlAsyncBody;
import com.dorratec.protocol.message.bl.async.BlAsyncHead;

public class BlAsyncMessage extends BlMessage<BlAsyncHead, BlAsyncBody> {
    public BlAsyncMessage() {
        super(new BlAsyncHead(), new BlAsyncBody());
        getHead().setBigEndian(false);
        getHead().setStatus(18);
    }

    public int getCode() {
        return getBody().getCode();
    }

    public void setCode(int code) {
        getBody().setCode(code);
    }

    public int getParam() {
        return getBody().getParam();
    }

    public void setParam(int param) {
        getBody().setParam(param);
    }

    public int getCmdId() {
        return getBody().getCmdId();
    }

    public void setCmdId(byte cmdId) {
        getBody().setCmdId(cmdId);
    }
}
