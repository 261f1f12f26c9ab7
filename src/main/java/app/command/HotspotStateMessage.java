/*
 * Hotspot message whose body is the code-3 status variant; getHotspotStatus returns that body's
 * status.
 */
package app.command;

import app.wifi.protocol.HotspotStatusCode3Message;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStateMessage extends HotspotMessage<HotspotStatusCode3Message> {

	public HotspotStateMessage() {
		super(new HotspotStatusCode3Message(0));
	}

	public HotspotStatus getHotspotStatus() {
		return getFrame().getStatus();
	}

}
