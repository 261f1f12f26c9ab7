/*
 * USB command wrapper whose StarCommand body carries a typed LabelMessage payload. Like the ping,
 * its header uses the command data type, a two-byte length and offset 8.
 */
package app.command;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import app.protocol.command.StarCommand;

/**
 * 通过USB进行指令传输的消息
 */
public class UsbStarMessage<T extends LabelMessage> extends UsbBaseMessage<StarCommand<T>> {

	public UsbStarMessage() {
		super(new StarCommand<>(0));
		getHeader().setDataType(DataType.COMMAND);
		getHeader().setLenType(LenType.BIT_2);
		getHeader().setPayloadOffset(0x08);
		getFrame().setType(CmdType.STAR);
	}

	public T getContent() {
		return getFrame().getPayload();
	}

	public void setContent(T content) {
		getFrame().setPayload(content);
	}
	
	@Override
	public String getTag() {
		// The tag is built from the content's own tag, so a null content makes this throw
		// NullPointerException.
		return "USB|" + getContent().getTag();
	}
}
