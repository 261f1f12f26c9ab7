/*
 * Fixed three-byte command holding the type, USB status and flag at one byte each, converted
 * through the CmdType, UsbStatus and Flag enums.
 */
package app.protocol.command;

import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;

public class StatusCommand extends CommandBase {
    public UsbStatus status;
    public Flag flag;

    public StatusCommand() {}

    @Override
    public boolean verify(byte[] data) {
        // Bytes past the third are ignored, and all three fields are assigned before the type
        // test, so a non-MEDIA frame still overwrites status and flag.
        if (data.length >= 3) {
            type = CmdType.toType(data[0]);
            status = UsbStatus.toStatus(data[1]);
            flag = Flag.toFlag(data[2]);
            return type == CmdType.MEDIA;
        }
        return false;
    }

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[3];
        bytes[0] = (byte) CmdType.toValue(type);
        bytes[1] = (byte) UsbStatus.toValue(status);
        bytes[2] = (byte) Flag.toValue(flag);
        return bytes;
    }

    @Override
    public void clear() {
        // Resets status and flag to their defaults but leaves type unchanged.
        status = UsbStatus.UNKNOWN;
        flag = Flag.DISABLE;
    }

    public Flag getFlag() {
        return flag;
    }

    public UsbStatus getStatus() {
        return status;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public void setStatus(UsbStatus status) {
        this.status = status;
    }

    public StatusCommand(int i) {}
}
