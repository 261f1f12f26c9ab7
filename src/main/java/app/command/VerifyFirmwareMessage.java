/*
 * Firmware verification command (tag 0x03) with an Opcode3Message header and a ShortValueMessage
 * body. The flag is written to, and the checksum read from, the header command-ID byte, and the
 * status is decoded from the header sequence. setIndex writes the body param, while getSize reads
 * the body's short value.
 */
package app.command;

import app.protocol.message.Opcode3Message;
import app.protocol.message.ShortValueMessage;
import com.dorratec.protocol.message.bl.other.Status;

/**
 * 校验设备固件命令[0x03]
 *
 */
public class VerifyFirmwareMessage extends BaseMessage<Opcode3Message, ShortValueMessage> {

    public VerifyFirmwareMessage() {
        super(new Opcode3Message(), new ShortValueMessage(0));
    }

    @Override
    public String getTag() {
        return "0x03|校验设备固件";
    }

    public byte getChecksum() {
        return getHeader().getCommandId();
    }

    public short getSize() {
        return getFrame().getValue();
    }

    public Status getStatus() {
        return Status.from(getHeader().getSequence());
    }

    public void setFlag(final byte flag) {
        getHeader().setCommandId(flag);
    }

    public void setIndex(final int index) {
        getFrame().setParam(index);
    }

}
