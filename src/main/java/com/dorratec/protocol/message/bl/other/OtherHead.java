/*
 * Accepts a head only if BlHead parses it and its status is 24.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

public class OtherHead extends BlHead {
    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus() == 24;
    }
}
