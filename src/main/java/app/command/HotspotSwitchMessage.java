/*
 * Hotspot on/off reply over the hotspot base, with a HotspotStatusCode1Message body whose status
 * getState passes through.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode1Message;

/**
 * 热点开关回包
 *
 */
public class HotspotSwitchMessage extends HotspotMessage<HotspotStatusCode1Message> {

    public HotspotSwitchMessage() {
        super(new HotspotStatusCode1Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

}
