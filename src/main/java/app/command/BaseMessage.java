package app.command;

import app.protocol.CheckableBase;
import app.protocol.Packet;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

/**
 * Every subclass header is held as a plain Packet with header length 6, no encryption, and a
 * little-endian frame.
 */
public abstract class BaseMessage<H extends Packet, B extends CheckableBase> extends FramedMessage<Packet, B> {

    public BaseMessage(final H header, final B frame) {
        super(header, frame);
        getHeader().setEncrypted(false);
        getHeader().setPayloadOffset(6);
        getFrame().byteOrder = false;
    }

    @Override
    public void setTag(final String tag) {
        // the tag is fixed per message type
    }

    @Override
    public byte[] wrap(final byte[] head, final byte[] frame) {
        // CRC over the header from index 4 on and the body, in the frame's byte order.
        final byte[] header = Arrays.sub(head, 4, head.length - 4);
        final int crc = CRC16.compute(Arrays.concat(header, frame));
        return Bits.toBytes(crc, 2, getFrame().byteOrder);
    }

}
