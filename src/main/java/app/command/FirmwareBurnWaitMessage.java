/*
 * Query for the wait state after a firmware burn (tag 0x0b), with an Opcode8AltMessage header and
 * a ModeToggleMessage body. isBurnWaiting reports the body's enabled flag.
 */
package app.command;

import app.protocol.message.ModeToggleMessage;
import app.protocol.message.Opcode8AltMessage;

/**
 * 查询固件烧录后等待命令[0x0b]
 *
 */
public class FirmwareBurnWaitMessage extends BaseMessage<Opcode8AltMessage, ModeToggleMessage> {

    public FirmwareBurnWaitMessage() {
        super(new Opcode8AltMessage(), new ModeToggleMessage(0));
    }

    @Override
    public String getTag() {
        return "0x0b|查询固件烧录后等待";
    }

    public boolean isBurnWaiting() {
        return getFrame().getEnabled();
    }
}
