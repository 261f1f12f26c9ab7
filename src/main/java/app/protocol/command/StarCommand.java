/*
 * Wraps a LabelMessage payload behind a one-byte STAR command type, and hands verification and
 * serialisation of the remaining bytes to the payload.
 */
package app.protocol.command;

import app.command.LabelMessage;
import app.util.ByteArrayUtils;

import com.dorratec.protocol.message.usb.command.CmdType;

public class StarCommand<T extends LabelMessage> extends CommandBase {

    public T payload;

    public StarCommand() {}

    @Override
    public boolean verify(byte[] data) {
        type = CmdType.toType(data[0]);
        // payload must be set first or this throws NullPointerException; payload.verify runs only
        // when the type byte is STAR.
        return type == CmdType.STAR && payload.verify(ByteArrayUtils.subArray(data, 1, data.length - 1));
    }

    @Override
    public byte[] getBytes() {
        return ByteArrayUtils.concat(
                new byte[] {(byte) CmdType.toValue(type)}, // cmd
                new byte[][] {payload.getBytes()});
    }

    @Override
    public void clear() {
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

    public StarCommand(int i) {}
}
