/*
 * Key remap command (tag 0x11) pairing a KeyHeaderMessage header with a KeyRemapBody. The key
 * Event and the KeyFunc assigned to it are both stored in that body; setKey and setKeyFunc write
 * them and the matching getters read them back.
 */
package app.command;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import app.keyfunc.KeyHeaderMessage;
import app.keyfunc.KeyRemapBody;
import com.dorratec.protocol.keys.Event;

/**
 * 重定义按键命令[0x11]
 *
 */
public class KeyRemapMessage extends BaseMessage<KeyHeaderMessage, KeyRemapBody> {

    public KeyRemapMessage() {
        super(new KeyHeaderMessage(), new KeyRemapBody());
    }

    @Override
    public String getTag() {
        return "0x11|重定义按键";
    }

    public Event getKey() {
        return getFrame().getKey();
    }

    public KeyFunc getKeyFunc() {
        return getFrame().getKeyFunc();
    }

    public void setKey(final Event key) {
        getFrame().setKey(key);
    }

    public void setKeyFunc(final KeyFunc keyFunc) {
        getFrame().setKeyFunc(keyFunc);
    }

}
