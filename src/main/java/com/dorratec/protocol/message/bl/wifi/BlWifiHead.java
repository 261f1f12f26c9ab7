/*
 * Wifi head whose parse succeeds only when the base parse succeeds and the status equals 23.
 */
package com.dorratec.protocol.message.bl.wifi;

import com.dorratec.protocol.message.bl.BlHead;

public class BlWifiHead extends BlHead {
	@Override
	public boolean parseFrom(byte[] data) {
		boolean suc = super.parseFrom(data);
		return suc && (this.getStatus() == 23);
	}
}
