/*
 * Carries another BaseMessage as the payload of a ZyblCommand body on the USB base. The
 * constructor marks the header as a COMMAND with length type BIT_2 and a header length of 8, and
 * it sets the body type to ZYBL.
 */
package app.command;

import app.protocol.command.ZyblCommand;
import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;

public class UsbCommandMessage<T extends BaseMessage> extends UsbBaseMessage<ZyblCommand<T>> {

    public UsbCommandMessage() {
        super(new ZyblCommand<>(0));
        getHeader().setDataType(DataType.COMMAND);
        getHeader().setLenType(LenType.BIT_2);
        getHeader().setHeaderLength(8);
        getFrame().setType(CmdType.ZYBL);
    }

    public T getCommand() {
        return getFrame().getPayload();
    }

    public void setCommand(final T command) {
        getFrame().setPayload(command);
    }

    @Override
    public String getTag() {
        // Prefixes the payload's own tag with "USB|"; if the payload is null, this throws
        // NullPointerException.
        return "USB|" + getCommand().getTag();
    }
}
