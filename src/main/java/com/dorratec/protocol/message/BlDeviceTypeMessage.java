/*
 * Device-type message that pairs an OtherEventHead with a DeviceTypeBody, reading and writing a
 * DeviceType through the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.DeviceTypeBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHead;

/**
 * deviceType message
 * 设备类型消息体
 */
public class BlDeviceTypeMessage extends BlMessage<OtherEventHead, DeviceTypeBody> {
    public BlDeviceTypeMessage() {
        super(new OtherEventHead(), new DeviceTypeBody());
    }

    public DeviceType getDeviceType() {
        return getBody().getDeviceType();
    }

    public void setDeviceType(DeviceType deviceType) {
        getBody().setDeviceType(deviceType);
    }

    /**
     * Despite its name, this returns nothing; it sets the body's getter flag to the value passed
     * in.
     */
    public void getter(boolean flag){
        getBody().setGetter(flag);
    }
}
