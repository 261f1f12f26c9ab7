/*
 * Pairs an opcode-4 header with an empty-ack body, so both the code and the status are held in the
 * header.
 */
package app.command;

import app.protocol.message.EmptyAckMessage;
import app.protocol.message.Opcode4Message;
import com.dorratec.protocol.message.bl.other.Status;

/**
 * 旁路设备
 */
public class BypassDeviceMessage extends BaseMessage<Opcode4Message, EmptyAckMessage> {
	
	public BypassDeviceMessage() {
		super(new Opcode4Message(), new EmptyAckMessage(0));
	}
	
	public byte getCode() {
		return getHeader().getCode();
	}
	
	public void setCode(byte code) {
		getHeader().setCode(code);
	}
	
	public Status getStatus() {
		// Decodes the header's raw status code through Status.from on each call.
		return Status.from(getHeader().getStatusCode());
	}

	@Override
	public String getTag() {
		return "ByPass|旁路设备";
	}

}
