/*
 * Wi-Fi signal strength command (0x03); getCount returns the IntValueMessage body's count.
 */
package app.command;

import app.wifi.message.IntValueMessage;

/**
 * wifi信号强度命令[0x03]
 *
 */
public class WifiSignalMessage extends WifiMessage<IntValueMessage> {

    public WifiSignalMessage() {
        super(new IntValueMessage(0));
    }

    public int getCount() {
        return getFrame().getCount();
    }
}
