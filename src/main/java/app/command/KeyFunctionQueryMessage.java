/*
 * Key-definition query (tag 0x12) pairing a KeyHeaderMessage header with a KeyFunctionQueryBody.
 * The key Event to ask about is set on the body. getKeyFunc and getKeyFuncs read either one
 * KeyFunc or an array of them from the same body.
 */
package app.command;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import app.keyfunc.KeyFunctionQueryBody;
import app.keyfunc.KeyHeaderMessage;
import com.dorratec.protocol.keys.Event;

/**
 * 获取按键定义命令[0x12]
 *
 */
public class KeyFunctionQueryMessage extends BaseMessage<KeyHeaderMessage, KeyFunctionQueryBody> {

    public KeyFunctionQueryMessage() {
        super(new KeyHeaderMessage(), new KeyFunctionQueryBody());
    }

    @Override
    public String getTag() {
        return "0x12|获取按键定义";
    }

    public Event getKey() {
        return getFrame().getKey();
    }

    public KeyFunc getKeyFunc() {
        return getFrame().getKeyFunc();
    }

    public KeyFunc[] getKeyFuncs() {
        return getFrame().getKeyFuncs();
    }

    public void setKey(final Event key) {
        getFrame().setKey(key);
    }
}
