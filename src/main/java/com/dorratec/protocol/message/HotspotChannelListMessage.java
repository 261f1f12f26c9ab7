/*
 * Represents a Wifi message that exposes, read-only, the channel numbers held in its body as an
 * int array.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotChannelListBody;

public class HotspotChannelListMessage extends WifiMessage<HotspotChannelListBody>
{
    public HotspotChannelListMessage() {
        super(new HotspotChannelListBody());
    }

    public int[] getChannels() { return getBody().getChannels(); }
}
