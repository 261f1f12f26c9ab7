/*
 * Reads activation info, pairing an ActiveHead with a GetActiveInfoBody under BlMessage framing.
 * Every getter forwards to the body, exposing its crc, year, day, random data and ActiveState.
 * setDecryptable only hands a Decryptable on to the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.active.ActiveHead;
import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.active.Decryptable;
import com.dorratec.protocol.message.bl.active.GetActiveInfoBody;

public class BlActiveInfoGetMessage extends BlMessage<ActiveHead, GetActiveInfoBody> {
	public BlActiveInfoGetMessage() {
		super(new ActiveHead(), new GetActiveInfoBody());
	}

	public void setDecryptable(Decryptable decryptable) {
		getBody().setDecryptable(decryptable);
	}

	public int getCrc() {
		return getBody().getCrc();
	}

	public int getYear() {
		return getBody().getYear();
	}

	public int getDay() {
		return getBody().getDay();
	}

	public byte[] getRandomData() {
		return getBody().getRandomData();
	}

	public ActiveState getState() {
		return getBody().getState();
	}
}
