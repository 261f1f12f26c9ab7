/*
 * Requests the WiFi status with command 0x02 and a zero byte, and maps the reply's second byte to
 * a WifiStatus.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiStatusBody extends WifiBody {
	private final int WIFI_CMD_STATUS = 0x02;
	
	private WifiStatus status;

	public WifiStatus getStatus() {
		return status;
	}

	public void setStatus(WifiStatus status) {
		this.status = status;
	}

	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_STATUS, device, isBigEndian()), 0};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		// The event byte splits into two values whose positions in b swap with the byte order: the
		// device is at b[0] when big-endian and at b[1] otherwise.
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_STATUS == (isBigEndian() ? b[1] : b[0]))) {
			return false;
		}
		status = WifiStatus.toStatus(bytes[1]);
		return true;
	}
	
	@Override
	public void clear() {
		status = null;
	}
}
