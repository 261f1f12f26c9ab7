/*
 * Hotspot name reply with a HotspotStatusCode8Message body. getState reads its status, and setSsid
 * writes the SSID as the body's text, throwing NullPointerException when the SSID is null.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode8Message;

import java.util.Objects;

/**
 * 热点名称回包
 *
 */
public class HotspotNameMessage extends HotspotMessage<HotspotStatusCode8Message> {

    public HotspotNameMessage() {
        super(new HotspotStatusCode8Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

    public void setSsid(String ssid) {
        getFrame().setText(Objects.requireNonNull(ssid));
    }

}
