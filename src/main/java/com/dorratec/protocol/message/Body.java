/*
 * Defines the byte-level contract for a message body: parse, serialise, clear, and byte order.
 */
package com.dorratec.protocol.message;

public interface Body
{
    boolean parseFrom(byte[] data);

    byte[] toData();

    void clear();

    boolean isBigEndian();

    void setBigEndian(boolean bigEndian);
}
