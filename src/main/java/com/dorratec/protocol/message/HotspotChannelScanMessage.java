/*
 * Represents a Wifi channel-scan message. The scan flag can be set and read, while the scanned
 * channel list and the interaction check are only read from the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotChannelScanBody;

import java.util.List;

public class HotspotChannelScanMessage extends WifiMessage<HotspotChannelScanBody>
{
    public HotspotChannelScanMessage() {
        super(new HotspotChannelScanBody());
    }

    public void setScan(boolean scan) { getBody().setScan(scan); }

    public boolean isScan() { return getBody().isScan(); }

    public List<Channel> getChannels() { return getBody().getChannels(); }

    public boolean canInteraction() { return getBody().canInteraction(); }
}
