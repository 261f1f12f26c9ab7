/*
 * Represents an Rdis message whose parameters are read from the body; it overrides the checksum
 * with an empty one.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.rdis.BlRdisBody;
import com.dorratec.protocol.message.bl.rdis.BlRdisHead;
import app.rdis.status.RdisParams;

public class RdisMessage extends BlMessage<BlRdisHead, BlRdisBody>
{
    public RdisMessage() {
        super(new BlRdisHead(), new BlRdisBody());
    }

    public RdisParams getRdisParams() {
        return getBody().getRdisParams();
    }

    @Override
    protected byte[] crc(byte[] headData, byte[] bodyData) {
        // Returns a zero-length array in place of a checksum, unlike the CRC16 that the Ccs and
        // hotspot messages compute.
        return new byte[0];
    }
}
