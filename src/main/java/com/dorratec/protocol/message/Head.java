/*
 * Defines the byte-level contract for a message head, which also records its own length and the
 * length of the body it frames.
 */
package com.dorratec.protocol.message;

public interface Head
{
    boolean parseFrom(byte[] data);

    byte[] toData();

    void clear();

    void setHeadLength(int length);

    int getHeadLength();

    void setBodyLength(int length);

    int getBodyLength();
}
