/*
 * Empty body for the jump-to-BLE-app command: it encodes no bytes, accepts any input and holds no
 * state to clear.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;

/**
 * 6（扩展）跳转BLE应用指令 Body 部分
 */
public class BlAppGoBody extends BlBody {
	@Override
	public byte[] toData() {
		return new byte[0];
	}

	@Override
	public boolean parseFrom(byte[] data) {
		return true;
	}

	@Override
	public void clear() {

	}
}
