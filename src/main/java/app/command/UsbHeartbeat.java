/*
 * USB ping: a command-type header with a two-byte length and the payload at offset 8, around a
 * ping body. isRunning reports the body's answer flag, and toString prints the body only.
 */
package app.command;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.command.CmdType;
import app.protocol.command.PingCommand;

public class UsbHeartbeat extends UsbBaseMessage<PingCommand> {

	public UsbHeartbeat() {
		super(new PingCommand(0));
		getHeader().setDataType(DataType.COMMAND);
		getHeader().setLenType(LenType.BIT_2);
		getHeader().setPayloadOffset(0x08);
		getFrame().setType(CmdType.PING);
	}

	public boolean isRunning() {
		return getFrame().isAnswer();
	}

	@Override
	public String getTag() {
		return "USB|心跳";
	}

	@Override
	public String toString() {
		return getFrame().toString();
	}
}
