/*
 * Save-Wi-Fi-settings command (0x0d) with an IntPairMessage body. getValue and setValue use its
 * first value, while getCount reads and setLimit writes its second value. Both setters return this
 * for chaining.
 */
package app.command;

import app.wifi.message.IntPairMessage;

/**
 * 保存WiFi配置信息[0x0d]
 *
 */
public class WifiSettingsMessage extends WifiMessage<IntPairMessage> {

    public WifiSettingsMessage() {
        super(new IntPairMessage(0));
    }

    public int getValue() {
        return getFrame().getFirstValue();
    }

    public int getCount() {
        return getFrame().getSecondValue();
    }

    public WifiSettingsMessage setValue(final int value) {
        getFrame().setFirstValue(value);
        return this;
    }

    public WifiSettingsMessage setLimit(final int limit) {
        getFrame().setSecondValue(limit);
        return this;
    }

}
