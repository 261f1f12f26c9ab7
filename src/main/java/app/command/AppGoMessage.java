/*
 * Opcode-6 message with an empty body; its only settable field is the one-byte code, which is held
 * in the header rather than the body.
 */
package app.command;

import app.protocol.message.EmptyMessage;
import app.protocol.message.Opcode6Message;

public class AppGoMessage extends BaseMessage<Opcode6Message, EmptyMessage> {
	
	public AppGoMessage() {
		super(new Opcode6Message(), new EmptyMessage(0));
	}
	
	public byte getCode() {
		return getHeader().getCode();
	}
	
	public void setCode(byte code) {
		getHeader().setCode(code);
	}

	@Override
	public String getTag() {
		return "0x06|APPGO";
	}

}
