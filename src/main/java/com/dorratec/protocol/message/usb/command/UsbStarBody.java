/*
 * Wraps a StarMessage in a USB command body: the first byte is the command type and the rest is
 * the message's own encoding.
 */
package com.dorratec.protocol.message.usb.command;

import com.dorratec.protocol.message.StarMessage;
import com.dorratec.protocol.utils.Arrays;

public class UsbStarBody<T extends StarMessage> extends UsbCommandBody {

    private T message;

    @Override
    public byte[] toData() {
        // message must be set first, or message.toData() throws NullPointerException.
        return Arrays.concat(
                new byte[]{(byte) CmdType.toValue(cmdType)},
                message.toData()
        );
    }

    @Override
    public boolean parseFrom(byte[] data) {
        cmdType = CmdType.toType(data[0]);
        // The message is parsed only when the first byte decodes to STAR, since && short-circuits.
        return cmdType == CmdType.STAR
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
