/*
 * Head for closing serial pass-through: command 4 with status 0, and parseFrom accepts only
 * command 4.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 4关闭GimBL串口透传指令 BL Head 协议
 */
public class BlByPassHead extends BlHead {

	public BlByPassHead() {
		super();
		setCommand((byte) 4);
		setStatus(0);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 4;
	}
}
