/*
 * Adds the command type to USB bodies, UNKNOWN until a subclass sets it or parses it from data.
 */
package com.dorratec.protocol.message.usb.command;

import com.dorratec.protocol.message.usb.UsbBody;

public abstract class UsbCommandBody extends UsbBody {

    protected CmdType cmdType = CmdType.UNKNOWN;

    public CmdType getCmdType() {
        return cmdType;
    }

    public void setCmdType(CmdType cmdType) {
        this.cmdType = cmdType;
    }
}
