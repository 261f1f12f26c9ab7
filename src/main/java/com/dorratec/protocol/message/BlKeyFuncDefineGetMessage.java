/*
 * Reads key-function definitions through a KeyFuncDefineGetBody. The event can be set and read,
 * and both the current KeyFunc and the array of supported KeyFunc values come from the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.keys.Event;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.keyfunc.KeyFuncDefineGetBody;
import com.dorratec.protocol.message.bl.keyfunc.KeyFuncHead;

public class BlKeyFuncDefineGetMessage extends BlMessage<KeyFuncHead, KeyFuncDefineGetBody> {
    public BlKeyFuncDefineGetMessage() {
        super(new KeyFuncHead(), new KeyFuncDefineGetBody());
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

    public KeyFunc[] getSupportedKeyFunc() {
        return getBody().getSupportedKeyFunc();
    }

    @Override
    public String toString() {
        // The text is only the body's own toString wrapped in the class name.
        return "BlKeyFuncDefineGetMessage{" +
                getBody().toString() +
                '}';
    }
}
