/*
 * Accepts a head only if BlHead parses it and its status is 21.
 */
package com.dorratec.protocol.message.bl.rdis;

import com.dorratec.protocol.message.bl.BlHead;

public class BlRdisHead extends BlHead {

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 21;
    }
}
