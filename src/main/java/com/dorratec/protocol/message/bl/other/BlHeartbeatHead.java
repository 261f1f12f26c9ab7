/*
 * Heartbeat head: command 8 with status 0x18, and parseFrom accepts only command 8.
 */
package com.dorratec.protocol.message.bl.other;

/**
 * 8心跳 BL Head 协议
 */
public class BlHeartbeatHead extends OtherHead {

	public BlHeartbeatHead() {
		super();
		setCommand((byte) 8);
		setStatus(0x18);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 8;
	}
}
