/*
 * Device-info message that pairs an OtherEventHead with a DeviceInfoBody, and every accessor
 * forwards to the body. Identity, name and the two codec-support flags can be read and set, while
 * the occupied state is exposed only for reading. All values live in the body, so a parse or clear
 * changes what these getters return.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.otherevent.DeviceInfoBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHead;

public class BlDeviceInfoMessage extends BlMessage<OtherEventHead, DeviceInfoBody> {
    public BlDeviceInfoMessage() {
        super(new OtherEventHead(), new DeviceInfoBody());
    }

    public boolean isOccupied() {
        return getBody().isOccupied();
    }

    public String getDeviceIdentity() {
        return getBody().getDeviceIdentity();
    }

    public void setDeviceIdentity(String identity) {
        getBody().setDeviceIdentity(identity);
    }

    public String getDeviceName() {
        return getBody().getDeviceName();
    }

    public void setDeviceName(String name) {
        getBody().setDeviceName(name);
    }

    /**
     * H.264 and H.265 are video codecs; each support flag is read and written separately.
     */
    public boolean isSupportedH264() {
        return getBody().isSupportedH264();
    }

    public void setSupportedH264(boolean supported) {
        getBody().setSupportedH264(supported);
    }

    public boolean isSupportedH265() {
        return getBody().isSupportedH265();
    }

    public void setSupportedH265(boolean supported) {
        getBody().setSupportedH265(supported);
    }

    private void setOccupied(boolean occupied) {
    }
}
