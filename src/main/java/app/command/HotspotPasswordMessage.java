/*
 * Reply carrying the Wi-Fi connection password (0x09), with a HotspotStatusCode6Message body.
 * getState returns the body's status and getPassword returns its text.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import app.wifi.protocol.HotspotStatusCode6Message;

/**
 * 获取设备连接WiFi的连接密码回包[0x09]
 *
 */
public class HotspotPasswordMessage extends HotspotMessage<HotspotStatusCode6Message> {

    public HotspotPasswordMessage() {
        super(new HotspotStatusCode6Message(0));
    }

    public HotspotStatus getState() {
        return getFrame().getStatus();
    }

    public String getPassword() {
        return getFrame().getText();
    }

}
