/*
 * Parses an answer body whose first byte is tag 4: a status byte, a command id, then an embedded
 * StarMessage built from the bytes after them. toData returns an empty array, so this body is only
 * read, never sent.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.message.StarMessage;
import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;

public class BlCcsAnsBody extends BlBody {

    private CCSStatus status;
    private int cmdId;

    private StarMessage message;

    public CCSStatus getStatus() {
        return status;
    }

    public void setStatus(CCSStatus status) {
        this.status = status;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public StarMessage getMessage() {
        return message;
    }

    public void setMessage(StarMessage message) {
        this.message = message;
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Any other leading byte returns false without touching the fields; an empty array throws
        // on this index.
        if (data[0] == 4) {
            this.status = CCSStatus.toStatus(data[1]);
            // data[2] is a signed byte, so an id byte of 0xC8 becomes -56 here.
            this.cmdId = data[2];

            this.message = new StarMessage();
            // A new StarMessage replaces the old reference on each call, and the result is whether
            // that nested parse succeeded.
            return this.message.parseFrom(Arrays.sub(data, 3, data.length - 3));
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        status = null;
        cmdId = 0;
        // The message is null until the first successful tag check, hence the guard.
        if (message != null) {
            message.clear();
        }
    }

    @Override
    public byte[] toData() {
        return new byte[0];
    }
}
