/*
 * Represents a hotspot message that sends a new password and then reads back the resulting hotspot
 * status.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotSetPasswordBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import java.util.Objects;

public class HotspotSetPasswordMessage extends HotspotMessage<HotspotSetPasswordBody>
{
    public HotspotSetPasswordMessage() {
        super(new HotspotSetPasswordBody());
    }

    /**
     * A null password throws NullPointerException before the body is touched, while an empty
     * string is passed through.
     */
    public void setPassword(String password) { getBody().setPassword(Objects.requireNonNull(password)); }

    public HotspotStatus getHotspotStatus() { return getBody().getHotspotStatus(); }
}
