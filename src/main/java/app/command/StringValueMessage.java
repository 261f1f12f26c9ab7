/*
 * Wifi message holding a single string, stored as the body's SSID; setValue returns this for
 * chaining.
 */
package app.command;

import app.wifi.message.SsidMessage;

public class StringValueMessage extends WifiMessage<SsidMessage> {

	public StringValueMessage() {
		super(new SsidMessage());
	}

	public String getValue() {
		return getFrame().getSsid();
	}
	
	public StringValueMessage setValue(String value) {
		getFrame().setSsid(value);
		return this;
	}
}
