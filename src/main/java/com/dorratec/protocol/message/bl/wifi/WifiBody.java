/*
 * Base for wifi bodies, holding the device that subclasses encode into the event byte and recover
 * from it when parsing.
 */
package com.dorratec.protocol.message.bl.wifi;

import com.dorratec.protocol.message.bl.BlBody;

public abstract class WifiBody extends BlBody {
	protected WifiDevice device;

	public void setDevice(WifiDevice device) {
		this.device = device;
	}

	public WifiDevice getDevice() {
		return this.device;
	}
}
