/*
 * Head for the firmware-validity query: command 3 with status 0, and parseFrom accepts only
 * command 3.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 3查询固件合法性指令 BL Head 协议
 */
public class BlFWCheckHead extends BlHead {

	public BlFWCheckHead() {
		super();
		setCommand((byte) 3);
		setStatus(0);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 3;
	}

}
