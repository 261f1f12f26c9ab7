/*
 * OTA wait message whose needWait result comes from the BlOtaWaitBody.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.other.BlOtaWaitBody;
import com.dorratec.protocol.message.bl.other.BlOtaWaitHead;

public class BlOtaWaitMessage extends BlMessage<BlOtaWaitHead, BlOtaWaitBody> {
    public BlOtaWaitMessage() {
        super(new BlOtaWaitHead(), new BlOtaWaitBody());
    }

    public boolean needWait() {
        return getBody().needWait();
    }
}
