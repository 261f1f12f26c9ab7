/*
 * Accepts a head only when the base parse succeeds and its status equals 25; any other status
 * makes parseFrom return false.
 */
package com.dorratec.protocol.message.bl.ccs;

import com.dorratec.protocol.message.bl.BlHead;

public class BlCcsHead extends BlHead {
    @Override
    public boolean parseFrom(byte[] data) {
        if (super.parseFrom(data) && getStatus() == 25) {
            return true;
        }

        return false;
    }
}
