/*
 * Opcode-7 request with an empty-reply body; the one-byte code is held in the header, so getCode
 * and setCode never touch the body.
 */
package app.command;

import app.protocol.message.EmptyReply;
import app.protocol.message.Opcode7Message;

/**
 * 0x07 重启设备并进入升级模式
 */
public class RestartUpgradeMessage extends BaseMessage<Opcode7Message, EmptyReply> {
	
	public RestartUpgradeMessage() {
		super(new Opcode7Message(), new EmptyReply(0));
	}
	
	public byte getCode() {
		return getHeader().getCode();
	}
	
	public void setCode(byte code) {
		getHeader().setCode(code);
	}

	@Override
	public String getTag() {
		return "0x07|重启设备并进入升级模式";
	}

}
