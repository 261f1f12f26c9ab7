/*
 * Head for the system-reset command: command 7 with status 0, and parseFrom accepts only command 7
 * after the base parse.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 7（扩展）系统复位 BL Head 协议
 */
public class BlBootResetHead extends BlHead {

	public BlBootResetHead() {
		super();
		setCommand((byte) 7);
		setStatus(0);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 7;
	}
}
