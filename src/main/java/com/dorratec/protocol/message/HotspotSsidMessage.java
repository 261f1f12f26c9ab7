/*
 * Represents a hotspot message whose body reports a hotspot status and the SSID string, both
 * read-only here.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotSsidBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotSsidMessage extends HotspotMessage<HotspotSsidBody>
{
    public HotspotSsidMessage() {
        super(new HotspotSsidBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }

    public String getSsid() { return getBody().getSsid(); }
}
