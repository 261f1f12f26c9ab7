/*
 * Rdis message (tag 0x15) with a ModelCheckPacket header and an RdisStatusPacket body; getPayload
 * returns the body's params.
 */
package app.command;

import app.rdis.status.ModelCheckPacket;
import app.rdis.status.RdisParams;
import app.rdis.status.RdisStatusPacket;

/**
 * Rdis消息[0x15]
 *
 */
public class RdisMessage extends BaseMessage<ModelCheckPacket, RdisStatusPacket> {

    public RdisMessage() {
        super(new ModelCheckPacket(0), new RdisStatusPacket());
    }

    @Override
    public String getTag() {
        return "0x15|Rdis";
    }

    /**
     * Returns an empty array in place of the CRC bytes that BaseMessage.wrap would compute.
     */
    @Override
    public byte[] wrap(byte[] head, byte[] frame) {
        // 该消息不封包
        return new byte[0];
    }

    public RdisParams getPayload() {
        return getFrame().getParams();
    }
}
