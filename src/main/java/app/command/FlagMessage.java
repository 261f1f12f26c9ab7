/*
 * Wifi toggle message; setEnabled writes the body's active2 field and returns this for chaining.
 */
package app.command;

import app.wifi.message.ToggleMessage;

public class FlagMessage extends WifiMessage<ToggleMessage> {

	public FlagMessage() {
		super(new ToggleMessage());
	}

	public FlagMessage setEnabled(boolean enabled) {
		getFrame().setActive2(enabled);
		return this;
	}
	
}
