/*
 * Defines the generic contract that ties a typed head and body into one message, which parses from
 * an array or a ByteBuffer, serialises, and reports its length and byte order.
 */
package com.dorratec.protocol.message;

import java.nio.ByteBuffer;

public interface Message<H extends Head, B extends Body>
{
    boolean parseFrom(byte[] data);

    boolean parseFrom(ByteBuffer buffer);

    byte[] toData();

    void clear();

    int getLength();

    H getHead();

    void setHead(H head);

    B getBody();

    void setBody(B body);

    boolean isBigEndian();

    void setBigEndian(boolean bigEndian);
}
