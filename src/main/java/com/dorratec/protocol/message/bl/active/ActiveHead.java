/*
 * Header for activation frames that starts with status 0x18 and little-endian order; parsing fails
 * when the status byte is not 0x18.
 */
package com.dorratec.protocol.message.bl.active;

import com.dorratec.protocol.message.bl.BlHead;

public class ActiveHead extends BlHead{

	public ActiveHead() {
		super();
		setStatus(0x18);
		setBigEndian(false);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		return super.parseFrom(data) && getStatus()==0x18;
	}
}
