/*
 * Represents a USB command message that carries a whole Bl message inside its body. The
 * constructor marks the head as a command with the BIT_2 length type and head length 8, and tags
 * the body as ZYBL.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.UsbHead;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.UsbBlBody;

public class UsbBlMessage<T extends BlMessage> extends UsbMessage<UsbBlBody<T>>
{
    public UsbBlMessage() {
        super(new UsbBlBody<>());
        ((UsbHead) getHead()).setDataType(DataType.COMMAND);
        ((UsbHead) getHead()).setLenType(LenType.BIT_2);
        ((UsbHead) getHead()).setHeadLength(8);
        getBody().setCmdType(CmdType.ZYBL);
    }

    public void setMessage(T message) {
        getBody().setMessage(message);
    }

    public T getMessage() {
        return getBody().getMessage();
    }
}
