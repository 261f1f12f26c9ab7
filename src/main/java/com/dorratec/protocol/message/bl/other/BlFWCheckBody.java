/*
 * Body for the firmware-validity query. toData sends appSize as four bytes, while parseFrom reads
 * a two-byte CRC from the start of the incoming data and needs at least two bytes.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Bits;

/**
 * 3查询固件合法性指令 Body 部分
 */
public class BlFWCheckBody extends BlBody {

	private int appSize;
	private short appCrc;

	@Override
	public byte[] toData() {
		return Bits.toBytes(appSize, 4, isBigEndian());
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 2) {
			appCrc = Bits.toShort(data[0], data[1], isBigEndian());
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.appSize = 0;
	}

	public void setAppSize(int appSize) {
		this.appSize = appSize;
	}

	public short getAppCrc() {
		return this.appCrc;
	}
}
