/*
 * Wifi channel-list message whose accessors map onto differently named body fields.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotChannelConfig;

import java.util.List;

public class HotspotChannelListMessage extends WifiMessage<HotspotChannelConfig> {

	public HotspotChannelListMessage() {
		super(new HotspotChannelConfig());
	}

	public boolean isOpen() {
		return getFrame().isEnabled();
	}

	public List<Channel> getChannels() {
		return getFrame().getChannels();
	}

	public boolean isActive() {
		return getFrame().isAutoChannel();
	}

	/**
	 * setOpen writes autoChannel, the field isActive reads, not the enabled flag that isOpen
	 * reads.
	 */
	public void setOpen(boolean open) {
		getFrame().setAutoChannel(open);
	}
}
