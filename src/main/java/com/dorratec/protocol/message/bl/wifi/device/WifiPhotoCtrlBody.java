/*
 * Sets one photo parameter. The body is the photo event byte and sub-command 0x03, then the
 * parameter number and the value as one byte each. Parsing accepts the same layout back and fills
 * both fields.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiPhotoCtrlBody extends WifiBody {
	private static final int WIFI_CMD_PHOTO = 0x0B;
	private static final int WIFI_CMD_PHOTO_CTRL = 0x03;
	
	private int paramNumber;
	private int paramValue;

	public int getParamNumber() {
		return paramNumber;
	}

	public void setParamNumber(int paramNumber) {
		this.paramNumber = paramNumber;
	}

	public int getParamValue() {
		return paramValue;
	}

	public void setParamValue(int paramValue) {
		this.paramValue = paramValue;
	}

	@Override
	public byte[] toData() {
		// Each cast truncates to eight bits, so a value above 255 or below -128 wraps; 256 is sent
		// as 0.
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_PHOTO, device, isBigEndian()), WIFI_CMD_PHOTO_CTRL, (byte) paramNumber, (byte) paramValue};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_PHOTO == (isBigEndian() ? b[1] : b[0])) || bytes[1] != WIFI_CMD_PHOTO_CTRL) {
			return false;
		}
		// Both are read as signed bytes, so 0xFF comes back as -1.
		paramNumber = bytes[2];
		paramValue = bytes[3];
		return true;
	}
	
	@Override
	public void clear() {
		paramNumber = 0;
		paramValue = 0;
	}
	
}
