/*
 * Represents a hotspot disable message; its only accessor returns the hotspot status that the body
 * reports.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotDisableBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotDisableMessage extends HotspotMessage<HotspotDisableBody>
{
    public HotspotDisableMessage() {
        super(new HotspotDisableBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
