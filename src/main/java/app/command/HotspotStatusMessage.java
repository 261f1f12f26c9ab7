/*
 * Same shape as the code-3 state message but built on the code-5 status body; getHotspotStatus
 * returns that body's status.
 */
package app.command;

import app.wifi.protocol.HotspotStatusCode5Message;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStatusMessage extends HotspotMessage<HotspotStatusCode5Message> {

	public HotspotStatusMessage() {
		super(new HotspotStatusCode5Message(0));
	}

	public HotspotStatus getHotspotStatus() {
		return getFrame().getStatus();
	}

}
