/*
 * Sends a disconnect event (0x09) with a zero second byte, and reads back whether the device
 * reports being disconnected.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiDisconnectBody extends WifiBody {
	private static final int WIFI_CMD_DISCONNECT = 0x09;
	
	private boolean disconnected;

	
	public boolean isDisconnected() {
		return disconnected;
	}

	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_DISCONNECT, device, isBigEndian()), 0};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_DISCONNECT == (isBigEndian() ? b[1] : b[0]))) {
			return false;
		}
		// Any positive byte means disconnected; since bytes are signed, 0x80 through 0xFF read as
		// negative and give false.
		disconnected = bytes[1] > 0;
		return true;
	}
	
	@Override
	public void clear() {
		disconnected = false;
	}
}
