/*
 * Builds an activation-key message, pairing an ActiveHead with a SetActiveKeyBody under BlMessage
 * framing. The setters forward state, year, day and random data to the body, and getState reads
 * the state back. setEncryptable only hands an Encryptable on to the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.active.ActiveHead;
import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.active.Encryptable;
import com.dorratec.protocol.message.bl.active.SetActiveKeyBody;

public class BlActiveInfoSetMessage extends BlMessage<ActiveHead, SetActiveKeyBody> {
    public BlActiveInfoSetMessage() {
        super(new ActiveHead(), new SetActiveKeyBody());
    }

    public void setEncryptable(Encryptable encryptable) {
        getBody().setEncryptable(encryptable);
    }

    public ActiveState getState() {
        return getBody().getState();
    }

    public void setState(ActiveState state) {
        getBody().setState(state);
    }

    public void setYear(int year) {
        getBody().setYear(year);
    }

    public void setDay(int day) {
        getBody().setDay(day);
    }

    public void setRandomData(byte[] bytes) {
        getBody().setRandomData(bytes);
    }
}
