/*
 * App data-sync command (tag 0x04) with a StatusPacket header and a ConfigPacket body. The body's
 * mode byte serves as the message id, the legacy id and the sync count. The records map is stored
 * as the body params and read back wrapped in a new ConfigReader.
 */
package app.command;

import device.protocol.ConfigPacket;
import device.protocol.ConfigReader;
import device.protocol.StatusPacket;

import java.util.Map;

/**
 * APP同步数据记录命令[0x04]
 *
 */
public class SyncDataMessage extends BaseMessage<StatusPacket, ConfigPacket> implements Identifiable<Byte> {

    public SyncDataMessage() {
        super(new StatusPacket(), new ConfigPacket());
    }

    @Deprecated
    public void setLegacyId(final byte value) {
        getFrame().setMode(value);
    }

    @Override
    public boolean matches(final byte[] data) {
        final SyncDataMessage message = new SyncDataMessage();
        // A fresh instance verifies the candidate frame, and its id must equal this one's. The ids
        // are boxed Byte values, so they are compared with equals rather than ==.
        return message.verify(data) && getId().equals(message.getId());
    }

    @Override
    public String getTag() {
        return "0x04|同步数据";
    }

    public ConfigReader getSyncData() {
        return new ConfigReader(getFrame().getParams());
    }

    @Override
    public Byte getId() {
        return getFrame().getMode();
    }

    @Deprecated
    public int getSyncCount() {
        return getFrame().getMode();
    }

    public void setRecords(final Map<Integer, String> records) {
        getFrame().setParams(records);
    }

    @Override
    public void setId(final Byte value) {
        getFrame().setMode(value);
    }
}
