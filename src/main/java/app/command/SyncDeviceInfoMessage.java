/*
 * Sync-and-get device info command (tag 0x01) with an Opcode1Message header and an InfoMessage
 * body. The flag and the result share the header's command-ID byte. The status is decoded from the
 * header sequence by Status.from, and the device info comes from the body.
 */
package app.command;

import com.dorratec.protocol.message.bl.other.Status;
import app.protocol.message.InfoData;
import app.protocol.message.InfoMessage;
import app.protocol.message.Opcode1Message;

/**
 * 同步及获取设备信息[0x01]
 *
 */
public class SyncDeviceInfoMessage extends BaseMessage<Opcode1Message, InfoMessage> {

    public SyncDeviceInfoMessage() {
        super(new Opcode1Message(), new InfoMessage(0));
    }

    @Override
    public String getTag() {
        return "0x01|同步及获取设备信息";
    }

    public byte getResult() {
        return getHeader().getCommandId();
    }

    public InfoData getDeviceInfo() {
        return getFrame().getInfo();
    }

    public Status getStatus() {
        return Status.from(getHeader().getSequence());
    }

    public void setFlag(final byte flag) {
        getHeader().setCommandId(flag);
    }

}
