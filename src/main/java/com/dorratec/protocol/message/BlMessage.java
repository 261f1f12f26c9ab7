/*
 * Base for all Bl messages: it sets the head length to 6, makes head and body little-endian, and
 * supplies a CRC16 checksum for AbsMessage to append.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.message.bl.BlHead;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public abstract class BlMessage<H extends BlHead, B extends BlBody> extends AbsMessage<BlHead, B> {
    public BlMessage(H head, B body) {
        super(head, body);
        // Must be set here, before any parse, because AbsMessage.parseHead reads exactly
        // getHeadLength bytes.
        getHead().setBigEndian(false);
        getHead().setHeadLength(6);
        getBody().setBigEndian(false);
    }

    /**
     * With the 6-byte head, only head bytes 4 and 5 and then the body go into the checksum, which
     * is written as 2 bytes in the body's byte order.
     */
    @Override
    protected byte[] crc(byte[] head, byte[] body) {
        // CRC16 over the head from offset 4 on, followed by the body
        return Bits.toBytes(CRC16.compute(Arrays.concat(Arrays.sub(head, 4, head.length - 4), body)), 2, getBody().isBigEndian());
    }
}
