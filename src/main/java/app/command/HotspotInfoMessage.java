/*
 * Hotspot reply carrying extra information, on the hotspot base with a HotspotStatusCode7Message
 * body. It exposes the body's status, and it returns the body's text as the hotspot name.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode7Message;

/**
 * 热点的其他信息回包
 *
 */
public class HotspotInfoMessage extends HotspotMessage<HotspotStatusCode7Message> {

    public HotspotInfoMessage() {
        super(new HotspotStatusCode7Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

    public String getName() {
        return getFrame().getText();
    }

}
