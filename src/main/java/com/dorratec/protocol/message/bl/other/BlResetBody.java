/*
 * Empty body for the reset command: it encodes no bytes, accepts any input and keeps no state.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;

/**
 * 5复位 Body 部分
 */
public class BlResetBody extends BlBody {

	public BlResetBody() {
		super();
	}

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
