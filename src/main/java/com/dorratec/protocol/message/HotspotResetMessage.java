/*
 * Represents a hotspot reset message; its only accessor returns the hotspot status reported by the
 * body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotResetBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotResetMessage extends HotspotMessage<HotspotResetBody>
{
    public HotspotResetMessage() {
        super(new HotspotResetBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
