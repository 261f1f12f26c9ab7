package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 1同步信息 BL Head 协议
 */
public class BlSyncHead extends BlHead {
	/**
	 * Only command 1 parses. Status is fixed at 0 when sending.
	 */
	public BlSyncHead() {
		super();
		setCommand((byte) 1);
		setStatus(0);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getCommand() == 1;
	}
}
