/*
 * Data-write head: it sets command 2 without setting a status, and parseFrom accepts only command
 * 2.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 2数据写入指令 BL Head 协议
 */
public class BlWriteHead extends BlHead {
	public BlWriteHead() {
		super();
		setCommand((byte) 2);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 2;
	}
}
