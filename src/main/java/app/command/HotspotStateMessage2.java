/*
 * Hotspot mode reply built on a HotspotStatusCode2Message body, whose status getState returns
 * unchanged.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode2Message;

/**
 * 热点模式回包
 *
 */
public class HotspotStateMessage2 extends HotspotMessage<HotspotStatusCode2Message> {

    public HotspotStateMessage2() {
        super(new HotspotStatusCode2Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

}
