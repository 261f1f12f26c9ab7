/*
 * Represents a hotspot status query whose only accessor returns the hotspot status held in the
 * body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatusBody;

public class HotspotStatusMessage extends HotspotMessage<HotspotStatusBody>
{
    public HotspotStatusMessage() {
        super(new HotspotStatusBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
