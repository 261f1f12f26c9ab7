/*
 * Encodes the scan command (0x04) as the event byte plus 1 to start or 0 otherwise. Parsing checks
 * only the command in the event byte.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiScanBody extends WifiBody {
	private final int WIFI_CMD_SCAN = 0x04;
	
	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_SCAN, device, isBigEndian()), (byte) (enable ? 1 : 0)};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		// enable is not read from a reply, so it keeps whatever value it had.
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		return WIFI_CMD_SCAN == (isBigEndian() ? b[1] : b[0]);
	}
	
	@Override
	public void clear() {
		enable = false;
	}
}
