/*
 * Wraps a BlMessage in a USB command body: the first byte is the command type and the rest is the
 * message's own encoding.
 */
package com.dorratec.protocol.message.usb.command;

import com.dorratec.protocol.message.BlMessage;
import com.dorratec.protocol.utils.Arrays;

public class UsbBlBody<T extends BlMessage> extends UsbCommandBody {

    private T message;

    @Override
    public byte[] toData() {
        // message must be set before encoding, or message.toData() throws NullPointerException.
        return Arrays.concat(
                new byte[]{(byte) CmdType.toValue(cmdType)},
                message.toData()
        );
    }

    @Override
    public boolean parseFrom(byte[] data) {
        cmdType = CmdType.toType(data[0]);
        // Because && short-circuits, the message is parsed only when the first byte decodes to
        // ZYBL.
        return cmdType == CmdType.ZYBL
                && message.parseFrom(Arrays.sub(data, 1, data.length - 1));
    }

    @Override
    public void clear() {
        if (message != null) {
            message.clear();
        }
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }
}
