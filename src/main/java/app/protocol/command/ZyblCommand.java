/*
 * Frames a BaseMessage payload behind a one-byte command type, accepting only ZYBL frames in
 * verify and passing the remaining bytes to the payload.
 */
package app.protocol.command;

import app.command.BaseMessage;
import app.util.ByteArrayUtils;

import com.dorratec.protocol.message.usb.command.CmdType;

public class ZyblCommand<T extends BaseMessage> extends CommandBase {
    public T payload;

    public ZyblCommand() {}

    @Override
    public boolean verify(byte[] data) {
        type = CmdType.toType(data[0]);
        // Throws NullPointerException when payload is unset; a mismatched type byte returns false
        // without consulting the payload.
        return type == CmdType.ZYBL && payload.verify(ByteArrayUtils.subArray(data, 1, data.length - 1));
    }

    @Override
    public byte[] getBytes() {
        return ByteArrayUtils.concat(
                new byte[] {(byte) CmdType.toValue(type)}, // cmd
                new byte[][] {payload.getBytes()}); // param
    }

    @Override
    public void clear() {
        // Resets only the payload's state, so type keeps its value.
        if (payload != null) {
            payload.clear();
        }
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public ZyblCommand(int i) {}
}
