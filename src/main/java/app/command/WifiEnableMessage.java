/*
 * Wi-Fi on/off setting (0x02) on the Wi-Fi base; the chainable setEnabled writes the EnableMessage
 * body's flag.
 */
package app.command;

import app.wifi.message.EnableMessage;

/**
 * wifi开关设置[0x02]
 */
public class WifiEnableMessage extends WifiMessage<EnableMessage> {

    public WifiEnableMessage() {
        super(new EnableMessage());
    }

    public WifiEnableMessage setEnabled(final boolean enabled) {
        getFrame().setEnabled(enabled);
        return this;
    }
}
