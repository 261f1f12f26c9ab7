/*
 * USB media command: the header and body are both set little-endian, the header uses a two-byte
 * length with the payload at offset 8, and the message id is fixed at 18.
 */
package app.command;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import com.dorratec.protocol.message.usb.command.Flag;
import com.dorratec.protocol.message.usb.command.UsbStatus;
import app.protocol.command.StatusCommand;

public class UsbMediaCommand extends UsbBaseMessage<StatusCommand> {

	public UsbMediaCommand() {
		super(new StatusCommand(0));
		getHeader().setBigEndian(false);
		getHeader().setDataType(DataType.COMMAND);
		getHeader().setLenType(LenType.BIT_2);
		getHeader().setPayloadOffset(0x08);
		
		getFrame().setBigEndian(false);
		getFrame().setType(CmdType.MEDIA);
		// This is the boolean overload, so it clears the header's ack flag, not the body's Flag
		// field.
		setFlag(false);
		// matches compares this index, so only replies carrying index 18 are accepted.
		setId((short) 18);
	}
	
	public Flag getFlag() {
		return getFrame().getFlag();
	}
	
	public UsbStatus getUsbStatus() {
		return getFrame().getStatus();
	}
	
	public void setFlag(Flag flag) {
		getFrame().setFlag(flag);
	}
	
	public void setUsbStatus(UsbStatus usb) {
		getFrame().setStatus(usb);
	}

	@Override
	public String getTag() {
		return "USB媒体指令";
	}

}
