/*
 * Represents a Ccs answer message whose body holds a command id, a CCSStatus and an embedded
 * StarMessage. All three values are read straight from the body, and this class sets none of them.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.ccs.BlCcsAnsBody;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

public class CcsAnsMessage extends CcsMessage<BlCcsAnsBody>
{
    public CcsAnsMessage() {
        super(new BlCcsAnsBody());
    }

    public int getCmdId() {
        return getBody().getCmdId();
    }

    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public StarMessage getMessage() {
        return getBody().getMessage();
    }
}
