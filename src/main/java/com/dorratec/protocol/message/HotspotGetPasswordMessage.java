/*
 * Represents a hotspot message whose body reports both a hotspot status and a password string.
 * Both values are read-only through this class.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotGetPasswordBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotGetPasswordMessage extends HotspotMessage<HotspotGetPasswordBody>
{
    public HotspotGetPasswordMessage() {
        super(new HotspotGetPasswordBody());
    }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }

    public String getPassword() { return getBody().getPassword(); }
}
