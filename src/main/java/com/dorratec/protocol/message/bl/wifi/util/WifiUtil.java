/*
 * Builds WiFi event bytes by ORing an event with its device code, or by splitting one byte into
 * two nibble-masked bytes.
 */
package com.dorratec.protocol.message.bl.wifi.util;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

public class WifiUtil {

    public static byte toEvent(int event, WifiDevice device, boolean paired) {
        byte code = WifiDevice.toDeviceCode(device);
        return (byte) (paired ? event | code : event | code);
    }

    public static byte[] toEventData(byte value, boolean highBit) {
        // Nibbles stay unshifted: 0xA5 gives 0xA0 and 0x05, ordered [0xA0, 0x05] when highBit is
        // true.
        byte highByte = (byte) (value & ((byte) 0xF0));
        byte lowByte = (byte) (value & ((byte) 0x0F));
        byte[] data = new byte[2];
        if (highBit) {
            data[0] = highByte;
            data[1] = lowByte;
        } else {
            data[0] = lowByte;
            data[1] = highByte;
        }
        return data;
    }

}
