/*
 * Media command body of three bytes: command type, status and flag, each converted through its
 * enum's value mapping.
 */
package com.dorratec.protocol.message.usb.command;

public class UsbMediaBody extends UsbCommandBody {

    private UsbStatus status;
    private Flag flag;

    @Override
    public byte[] toData() {
        return new byte[]{
                (byte) CmdType.toValue(cmdType),
                (byte) UsbStatus.toValue(status),
                (byte) Flag.toValue(flag)
        };
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Needs all three bytes; status and flag are decoded even when the command is not MEDIA,
        // though the result is then false.
        if (data.length >= 3) {
            cmdType = CmdType.toType(data[0]);
            status = UsbStatus.toStatus(data[1]);
            flag = Flag.toFlag(data[2]);
            return cmdType == CmdType.MEDIA;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        // cmdType is left as is; only status and flag return to defaults.
        status = UsbStatus.UNKNOWN;
        flag = Flag.DISABLE;
    }

    public UsbStatus getStatus() {
        return status;
    }

    public void setStatus(UsbStatus status) {
        this.status = status;
    }

    public Flag getFlag() {
        return flag;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }
}
