/*
 * Represents a Wifi channel message whose setup flag, channel mode and channel number are all kept
 * in the body. Each accessor simply forwards to the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotChannelBody;

public class HotspotChannelMessage extends WifiMessage<HotspotChannelBody>
{
    public HotspotChannelMessage() {
        super(new HotspotChannelBody());
    }

    public boolean isSetup() { return getBody().isSetup(); }

    public void setSetup(boolean setup) { getBody().setSetup(setup); }

    public ChannelMode getMode() { return getBody().getMode(); }

    public void setMode(ChannelMode mode) { getBody().setMode(mode); }

    public int getChannel() { return getBody().getChannel(); }

    public void setChannel(int channel) { getBody().setChannel(channel); }

    /**
     * This value is read-only here, because the message offers no setter for the auto-channel
     * state.
     */
    public boolean isAutoChannel() { return getBody().isAutoChannel(); }
}
