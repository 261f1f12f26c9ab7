/*
 * Head for key-event definition messages: status 0x18 and little-endian order, and parseFrom
 * rejects any other status.
 */
package com.dorratec.protocol.message.bl.keyfunc;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 按键事件定义接口头
 */
public class KeyFuncHead extends BlHead {
	public KeyFuncHead() {
		super();
		setStatus(0x18);
		setBigEndian(false);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		return super.parseFrom(message) && getStatus() == 0x18;
	}
}
