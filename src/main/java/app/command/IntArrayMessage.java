/*
 * Wifi message that exposes the body's channel list as a plain int array through getValues.
 */
package app.command;

import app.wifi.protocol.ChannelListMessage;

public class IntArrayMessage extends WifiMessage<ChannelListMessage> {

	public IntArrayMessage() {
		super(new ChannelListMessage());
	}

	public int[] getValues() {
		return getFrame().getChannelList();
	}
	
}
