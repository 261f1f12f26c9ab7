/*
 * Bluetooth heartbeat command (tag 0x10) built on an Opcode8Message header and a BitFlagsMessage
 * body. Every getter reads from that body: the level, the ErrorStatus entity and the enabled flag.
 * The single setter also writes to the body.
 */
package app.command;

import app.protocol.message.BitFlagsMessage;
import app.protocol.message.Opcode8Message;
import com.dorratec.protocol.core.entities.ErrorStatus;

/**
 * 蓝牙心跳命令[0x10]
 *
 */
public class BluetoothHeartbeatMessage extends BaseMessage<Opcode8Message, BitFlagsMessage> {

    public static final int MODE_IDLE = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_PAUSED = 2;

    public BluetoothHeartbeatMessage() {
        super(new Opcode8Message(), new BitFlagsMessage(0));
    }

    @Override
    public String getTag() {
        return "0x10|蓝牙心跳";
    }

    public int getValue() {
        return getFrame().getLevel();

    }

    public ErrorStatus getInfo() {
        return getFrame().getEntity();
    }

    public boolean isEnabled() {
        return getFrame().isEnabled();

    }

    /**
     * The interval is stored as the body's mode, so it is the value of the same field that the
     * mode settings use.
     */
    public void setInterval(int interval) {
        getFrame().setMode(interval);
    }

}
