/*
 * Upgrade-wait head: it sets command 8 with status 0x18, and parseFrom accepts only command 8.
 */
package com.dorratec.protocol.message.bl.other;

/**
 * 主机/部件升级等待指令 BL Head 协议
 */
public class BlOtaWaitHead extends OtherHead {

	public BlOtaWaitHead() {
		super();
		setCommand((byte) 8);
		setStatus(0x18);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 8;
	}
}
