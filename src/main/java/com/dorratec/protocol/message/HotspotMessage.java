/*
 * Acts as the base for hotspot messages. It sets head status 23, makes both head and body
 * little-endian, and assigns one device constant to the body. The checksum is a CRC16 over a slice
 * of the head that starts at byte offset 4, plus the body.
 */
package com.dorratec.protocol.message;

import com.dorratec.protocol.message.bl.wifi.BlWifiHead;
import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class HotspotMessage<T extends WifiBody> extends BlMessage<BlWifiHead, T>
{
    /**
     * This single device is written into every outgoing body and is also required on every parsed
     * one.
     */
    private static final WifiDevice DEVICE = WifiDevice.CARENA3;

    public HotspotMessage(T body) {
        super(new BlWifiHead(), body);
        getHead().setStatus(23);
        getHead().setBigEndian(false);
        getBody().setDevice(DEVICE);
        getBody().setBigEndian(false);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // The check short-circuits, so the device is compared only after a successful parse. A
        // frame naming any other device makes this method return false.
        return super.parseFrom(data) && getBody().getDevice() == DEVICE;
    }

    @Override
    protected byte[] crc(byte[] headData, byte[] bodyData) {
        byte[] data = Arrays.sub(headData,4,headData.length-4);
        return Bits.toBytes(CRC16.compute(Arrays.concat(data, bodyData)), 2, getBody().isBigEndian());
    }
}
