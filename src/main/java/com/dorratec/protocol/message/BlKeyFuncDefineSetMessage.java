/*
 * Sets a key-function definition: the Event and the KeyFunc are both written into and read from a
 * KeyFuncDefineSetBody.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.keys.Event;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.keyfunc.KeyFuncDefineSetBody;
import com.dorratec.protocol.message.bl.keyfunc.KeyFuncHead;

public class BlKeyFuncDefineSetMessage extends BlMessage<KeyFuncHead, KeyFuncDefineSetBody> {
    public BlKeyFuncDefineSetMessage() {
        super(new KeyFuncHead(), new KeyFuncDefineSetBody());
    }

    public Event getEvent() {
        return getBody().getEvent();
    }

    public void setEvent(Event event) {
        getBody().setEvent(event);
    }

    public KeyFunc getKeyFunc() {
        return getBody().getKeyFunc();
    }

    public void setKeyFunc(KeyFunc keyFunc) {
        getBody().setKeyFunc(keyFunc);
    }
}
