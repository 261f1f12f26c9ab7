/*
 * Wraps a byte array in a ByteBuffer with the requested byte order; the buffer shares the array
 * rather than copying it.
 */
package com.dorratec.protocol.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferFactory {

    public static ByteBuffer wrap(byte[] data, boolean bigEndian) {
        return ByteBuffer.wrap(data).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }
}
