package com.zy.gpunodeslib;

import java.nio.ByteBuffer;

/**
 * Class to implement a buffer byte reader giving x and y indexes.
 */
public final class BufferByteReader {

    /**
     * Absolute read at y * rowStride + x; e.g. y=2, rowStride=640, x=5 reads index 1285.
     */
    public static byte readByte(int y, int rowStride, int x, ByteBuffer buffer){
        return  buffer.get(y * rowStride + x);
    }
}
