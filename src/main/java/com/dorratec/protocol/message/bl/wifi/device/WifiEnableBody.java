/*
 * Encodes the enable command (0x03) as the event byte plus 1 or 0 for the flag.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiEnableBody extends WifiBody {
	private final int WIFI_CMD_ENABLE = 0x03;
	
	private boolean enable;
	
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_ENABLE, device, isBigEndian()), (byte) (enable ? 1 : 0)};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		// Only the event byte is checked and enable is not read back. device is set even when the
		// command does not match and false is returned.
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		return WIFI_CMD_ENABLE == (isBigEndian() ? b[1] : b[0]);
	}
	
	@Override
	public void clear() {
		enable = false;
	}
	
}
