/*
 * Empty body for the command that closes serial pass-through: it sends no bytes and accepts any
 * input.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;

/**
 * 4关闭GimBL串口透传指令 Body 部分
 */
public class BlByPassBody extends BlBody {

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
