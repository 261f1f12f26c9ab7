/*
 * Delivers the stream as consecutive 7-byte frames without searching for a start code; a tail
 * under 7 bytes stays buffered for the next add.
 */
package com.dorratec.protocol.core;

import java.nio.ByteOrder;

public class StarsRecvBuf extends RecvBuf {

    public StarsRecvBuf() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override
    protected void detectBuf() {
        while (hasRem() && hasRem(7)) {
            byte[] data = new byte[7];
            buf.get(data);
            callbackDelivery(data);
        }
    }
}
