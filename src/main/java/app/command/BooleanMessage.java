/*
 * Wifi message whose body carries a single boolean flag, which isEnabled reads.
 */
package app.command;

import app.wifi.message.BoolFlagMessage;

public class BooleanMessage extends WifiMessage<BoolFlagMessage> {

	public BooleanMessage() {
		super(new BoolFlagMessage(0));
	}

	public boolean isEnabled() {
		return getFrame().getEnabled();
	}
}
