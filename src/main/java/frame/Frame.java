/*
 * Contract for a protocol frame: a typed message body and a packet header, with state and sequence
 * values, byte encoding and validation of raw input.
 */
package frame;

import remote.message.Message2;
import app.protocol2.Packet;

public interface Frame<T extends Message2, R extends Packet> {

    boolean validate(byte[] data);

    boolean isReady();

    T getBody();

    void clear();

    void setSequence(int sequence);

    boolean isHeaderMatch();

    int getState();

    void setBody(T body);

    int getLength();

    void setState(int state);

    int getSequence();

    R getHeader();

    byte[] encode();
}
