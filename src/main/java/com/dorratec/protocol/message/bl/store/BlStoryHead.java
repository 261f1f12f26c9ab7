/*
 * Story head whose status is set to 28 on construction, and whose parse succeeds only when the
 * status read back is also 28.
 */
package com.dorratec.protocol.message.bl.store;

import com.dorratec.protocol.message.bl.BlHead;

public class BlStoryHead extends BlHead {
	public BlStoryHead() {
		// 0x1c
		this.setStatus(28);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		boolean suc = super.parseFrom(data);
		return suc && (this.getStatus() == 28);
	}
}
