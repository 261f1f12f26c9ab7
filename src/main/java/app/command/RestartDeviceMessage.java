/*
 * Device restart command (tag 0x05) with an Opcode5Message header and an EmptyStatusMessage body.
 * The mode is written to, and the result read from, the same header command-ID byte.
 */
package app.command;

import app.protocol.message.EmptyStatusMessage;
import app.protocol.message.Opcode5Message;

/**
 * 重启设备命令[0x05]
 *
 */
public class RestartDeviceMessage extends BaseMessage<Opcode5Message, EmptyStatusMessage> {

    public RestartDeviceMessage() {
        super(new Opcode5Message(), new EmptyStatusMessage(0));
    }

    @Override
    public String getTag() {
        return "0x05|重启设备";
    }

    public byte getResult() {
        return getHeader().getCommandId();
    }

    public void setMode(final byte mode) {
        getHeader().setCommandId(mode);
    }

}
