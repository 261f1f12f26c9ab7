/*
 * Delivers the stream as consecutive 4-byte frames with no start code or check; a tail under 4
 * bytes waits for the next add.
 */
package com.dorratec.protocol.core;

import java.nio.ByteOrder;

public class SimplifiedStarsRecvBuf extends RecvBuf {

    public SimplifiedStarsRecvBuf() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override
    protected void detectBuf() {
        while (hasRem() && hasRem(4)) {
            byte[] data = new byte[4];
            buf.get(data);
            callbackDelivery(data);
        }
    }
}
