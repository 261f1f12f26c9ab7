/*
 * Represents a hotspot enable message; its only accessor returns the hotspot status reported by
 * the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotEnableBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotEnableMessage extends HotspotMessage<HotspotEnableBody>
{
    public HotspotEnableMessage() {
        super(new HotspotEnableBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
