/*
 * Represents a sync-data message on the Bl framing. The constructor builds a fresh head and body,
 * and the message id and the integer-keyed string content are both held in the body and read or
 * written through it.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.sync.BlSyncDataBody;
import com.dorratec.protocol.message.bl.sync.BlSyncDataHead;
import com.dorratec.protocol.message.bl.sync.Params;

import java.util.Map;

public class BlSyncDataMessage extends BlMessage<BlSyncDataHead, BlSyncDataBody>
{
    public BlSyncDataMessage() {
        super(new BlSyncDataHead(), new BlSyncDataBody());
    }

    public int getMessageId() {
        return getBody().getMessageId();
    }

    public void setMessageId(int messageId) {
        getBody().setMessageId(messageId);
    }

    /**
     * Builds a new Params around the body's content on every call, so each call returns its own
     * wrapper object.
     */
    public Params getContent() {
        return new Params(getBody().getContent());
    }

    public void setContent(Map<Integer, String> params) {
        getBody().setContent(params);
    }
}
