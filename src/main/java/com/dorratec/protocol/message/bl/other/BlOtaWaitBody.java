/*
 * Upgrade-wait body: toData sends tag 11 with a zero byte. parseFrom needs tag 11 plus one more
 * byte, and sets needWait only when that byte is exactly 1.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.utils.Arrays;

/**
 * 主机/部件升级等待指令 Body 部分
 */
public class BlOtaWaitBody extends OtherBody {

	private boolean needWait;

	@Override
	public byte[] toData() {
		return Arrays.concat(
				new byte[]{11},
				new byte[]{(byte) 0});
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 2 && data[0] == 11) {
			this.needWait = data[1] == 1;
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.needWait = false;
	}

	/**
	 * 是否需要等待
	 */
	public boolean needWait() {
		return this.needWait;
	}
}
