/*
 * Represents a USB media command message. Head and body are switched to little-endian, the head
 * becomes a command with BIT_2 length type and head length 8, and the body is tagged MEDIA. Status
 * and flag are then set and read on the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbMediaBody;
import com.dorratec.protocol.message.usb.command.UsbStatus;

public class UsbMediaMessage extends UsbMessage<UsbMediaBody>
{
    public UsbMediaMessage() {
        super(new UsbMediaBody());
        getHead().setBigEndian(false);
        getHead().setDataType(DataType.COMMAND);
        getHead().setLenType(LenType.BIT_2);
        getHead().setHeadLength(8);
        getBody().setBigEndian(false);
        getBody().setCmdType(CmdType.MEDIA);
        // These two calls run last, after head and body are configured, so every new instance
        // starts unencrypted with number 0x12.
        setEncryption(false);
        setNumber(0x12);
    }

    public void setStatus(UsbStatus status) {
        getBody().setStatus(status);
    }

    public UsbStatus getStatus() {
        return getBody().getStatus();
    }

    public void setFlag(Flag flag) {
        getBody().setFlag(flag);
    }

    public Flag getFlag() {
        return getBody().getFlag();
    }
}
