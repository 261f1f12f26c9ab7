/*
 * Async-transfer switch command (tag 0x02) on the async base. Its SwitchMessage body is created
 * with 0 and holds the enabled flag, which the getter and setter read and write directly.
 */
package app.command;

import app.protocol.message.SwitchMessage;

/**
 * 是否开启异步传输[0x02]
 *
 */
public class AsyncTransferMessage extends AsyncBaseMessage<SwitchMessage> {

    public AsyncTransferMessage() {
        super(new SwitchMessage(0));
    }

    @Override
    public String getTag() {
        return "0x02|是否开启异步传输";
    }

    public boolean isEnabled() {
        return getFrame().getEnabled();
    }

    public void setEnabled(final boolean enabled) {
        getFrame().setEnabled(enabled);
    }

}
