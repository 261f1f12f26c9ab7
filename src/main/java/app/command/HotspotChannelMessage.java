/*
 * Wifi hotspot-channel message. The mode, the channel number and an enabled flag are each stored
 * in the ChannelModeMessage body, and each getter reads its own field back. isActive reads a
 * separate active field that has no setter here.
 */
package app.command;

import app.wifi.protocol.ChannelModeMessage;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

public class HotspotChannelMessage extends WifiMessage<ChannelModeMessage> {

	public HotspotChannelMessage() {
		super(new ChannelModeMessage());
	}

	public void setMode(ChannelMode mode) {
		getFrame().setChannelMode(mode);
	}

	public void setEnabled(boolean enabled) {
		getFrame().setEnabled(enabled);
	}

	public int getChannel() {
		return getFrame().getChannel();
	}

	public ChannelMode getMode() {
		return getFrame().getChannelMode();
	}

	public boolean isEnabled() {
		return getFrame().isEnabled();
	}

	public boolean isActive() {
		return getFrame().isActive();
	}

	public void setChannel(int channel) {
		getFrame().setChannel(channel);
	}
	
}
