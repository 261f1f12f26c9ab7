/*
 * Wi-Fi status query (0x06) whose body class is written out in full because it shares this class's
 * simple name; getStatus reads its WifiStatus.
 */
package app.command;

import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

/**
 * 查询wifi状态[0x06]
 *
 */
public class WifiStatusMessage extends WifiMessage<app.wifi.message.WifiStatusMessage> {

    public WifiStatusMessage() {
        super(new app.wifi.message.WifiStatusMessage());
    }

    public WifiStatus getStatus() {
        return getFrame().getStatus();
    }
}
