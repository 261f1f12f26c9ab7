/*
 * Firmware write command (tag 0x02) with an Opcode2Message header and a PayloadMessage body. The
 * flag and the result share the header command-ID byte, and the status is decoded from the header
 * sequence. writeData sets the body payload.
 */
package app.command;

import com.dorratec.protocol.message.bl.other.Status;
import app.protocol.message.Opcode2Message;
import app.protocol.message.PayloadMessage;

/**
 * 向设备写入固件命令[0x02]
 *
 */
public class WriteFirmwareMessage extends BaseMessage<Opcode2Message, PayloadMessage> {

    public WriteFirmwareMessage() {
        super(new Opcode2Message(), new PayloadMessage());
    }

    /**
     * The offset is stored as the body index, which is also what getSize returns.
     */
    public void setOffset(final short offset) {
        getFrame().setIndex(offset);
    }

    @Override
    public String getTag() {
        return "0x02|向设备写入固件";
    }

    public byte getResult() {
        return getHeader().getCommandId();
    }

    public short getSize() {
        return getFrame().getIndex();
    }

    public Status getStatus() {
        return Status.from(getHeader().getSequence());
    }

    public void setFlag(final byte flag) {
        getHeader().setCommandId(flag);
    }

    public void writeData(final byte[] data) {
        getFrame().setPayload(data);
    }
}
