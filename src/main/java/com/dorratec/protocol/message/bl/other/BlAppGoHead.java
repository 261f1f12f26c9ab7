/*
 * Head for the jump-to-BLE-app command: it sets command 6 with status 0, and parseFrom accepts
 * only command 6.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 6（扩展）跳转BLE应用指令 BL Head 协议
 */
public class BlAppGoHead extends BlHead {

	public BlAppGoHead() {
		super();
		setCommand((byte) 6);
		setStatus(0);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 6;
	}
}
