/*
 * Hotspot mode reply on the hotspot base, using a HotspotStatusCode4Message body whose status
 * getState returns directly.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode4Message;

/**
 * 热点模式回包
 *
 */
public class HotspotModeMessage extends HotspotMessage<HotspotStatusCode4Message> {

    public HotspotModeMessage() {
        super(new HotspotStatusCode4Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

}
