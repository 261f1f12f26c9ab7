/*
 * Represents a hotspot message with a DHCP body; its only accessor returns the hotspot status
 * reported by that body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotDhcpBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotDhcpMessage extends HotspotMessage<HotspotDhcpBody>
{
    public HotspotDhcpMessage() {
        super(new HotspotDhcpBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
