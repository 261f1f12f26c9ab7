/*
 * Head for file-transfer messages: it sets status 0x18, and parseFrom accepts a message only when
 * the base parse succeeds and the status is 0x18.
 */
package com.dorratec.protocol.message.bl.file;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 文件传输头
 */
public class BlFileHead extends BlHead {
	public BlFileHead() {
		super();
		setStatus(0x18);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getStatus() == 0x18;
	}
}
