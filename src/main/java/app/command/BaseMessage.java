package app.command;

import app.protocol.CheckableBase;
import app.protocol.Packet;
import app.util.ByteArrays;
import app.util.ByteCodec;
import app.util.Checksum;

/**
 * Every subclass header is held as a plain Packet with header length 6, no encryption, and an
 * unchecked frame.
 */
public abstract class BaseMessage<H extends Packet, B extends CheckableBase> extends FramedMessage<Packet, B> {

    public BaseMessage(final H header, final B frame) {
        super(header, frame);
        getHeader().setEncrypted(false);
        getHeader().setHeaderLength(6);
        getFrame().checked = false;
    }

    @Override
    public void setTag(final String tag) {
        // the tag is fixed per message type
    }

    @Override
    public byte[] wrap(final byte[] head, final byte[] frame) {
        // The header from index 4 on is followed by the body, and a checksum is appended before
        // encoding.
        final byte[] header = ByteArrays.slice(head, 4, head.length - 4);
        final byte[] data = Checksum.append(ByteArrays.concat(header, frame));
        return ByteCodec.encodeFrame(data, 2, getFrame().checked);
    }

}
