/*
 * Wifi message carrying an int value and a text. getName returns the body's text, and setValue
 * returns this for chaining.
 */
package app.command;

import app.wifi.message.IntStringPayload;

public class IntStringMessage extends WifiMessage<IntStringPayload> {

	public IntStringMessage() {
		super(new IntStringPayload());
	}

	public int getValue() {
		return getFrame().getValue();
	}

	public String getName() {
		return getFrame().getText();
	}
	
	public IntStringMessage setValue(int value) {
		getFrame().setValue(value);
		return this;
	}
}
