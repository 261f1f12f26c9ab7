/*
 * Wi-Fi function switch command (0x0a) with a ValuePairMessage body. getCount reads its mode and
 * getIndex reads its duration, while the chainable setIndex writes the mode.
 */
package app.command;

import app.wifi.message.ValuePairMessage;

/**
 * WiFi功能切换控制命令[0x0a]
 *
 */
public class WifiChannelMessage extends WifiMessage<ValuePairMessage> {

    public WifiChannelMessage() {
        super(new ValuePairMessage(0));
    }

    public int getCount() {
        return getFrame().getMode();
    }

    public int getIndex() {
        return getFrame().getDuration();
    }

    public WifiChannelMessage setIndex(final int index) {
        getFrame().setMode(index);
        return this;
    }
}
