/*
 * Heartbeat message: setFlag forwards an int flag to the body, and the battery level, charging
 * state and ErrorStatus are read back from the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.other.BlHeartbeatBody;
import com.dorratec.protocol.message.bl.other.BlHeartbeatHead;

public class BlHeartbeatMessage extends BlMessage<BlHeartbeatHead, BlHeartbeatBody> {
    /**
     * Plain int values 0 to 2; BUTTON is private, so code outside this class can only name DEFAULT
     * and JOYSTICK.
     */
    public static final int DEFAULT = 0;
    private static final int BUTTON = 1;
    public static final int JOYSTICK = 2;
    public BlHeartbeatMessage() {
        super(new BlHeartbeatHead(), new BlHeartbeatBody());
    }

    public void setFlag(int flag) {
        getBody().setFlag(flag);
    }

    public int getBattery() {
        return getBody().getBattery();
    }

    public boolean isCharging() {
        return getBody().isCharging();
    }

    public ErrorStatus getErrorStatus() {
        return getBody().getErrorState();
    }
}
