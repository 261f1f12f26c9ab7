/*
 * Acts as the base for Ccs messages: it pairs a BlCcsHead with any BlBody, sets status 25 on the
 * head, and computes its own CRC16 checksum over part of the head plus the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.ccs.BlCcsHead;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class CcsMessage<B extends BlBody> extends BlMessage<BlCcsHead, B>
{
    public CcsMessage(B body) {
        super(new BlCcsHead(), body);
        getHead().setStatus(25);
    }

    @Override
    protected byte[] crc(byte[] headData, byte[] bodyData) {
        // The head is sliced from byte offset 4 before hashing, so a 12-byte head gives sub(head,
        // 4, 8). The CRC is packed using the body's byte order.
        byte[] data = Arrays.sub(headData,4,headData.length-4);
        return Bits.toBytes(CRC16.compute(Arrays.concat(data, bodyData)), 2, getBody().isBigEndian());
    }
}
