/*
 * Reads general Wi-Fi information (0x02); getInfo returns the WifiInfo held by the
 * NestedInfoMessage body.
 */
package app.command;

import app.wifi.message.NestedInfoMessage;
import app.wifi.message.WifiInfo;

/**
 * 读取WiFi通用信息[0x02]
 *
 */
public class WifiInfoMessage extends WifiMessage<NestedInfoMessage> {

    public WifiInfoMessage() {
        super(new NestedInfoMessage(0));
    }

    public WifiInfo getInfo() {
        return getFrame().getInfo();
    }

}
