/*
 * Requests the error state with command 0x08 and a zero placeholder byte, and reads the error code
 * from the second byte of the reply.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiErrorBody extends WifiBody {
	private static final int WIFI_CMD_ERR = 0x08;
	
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_ERR, device, isBigEndian()), 0};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		// The device is taken from the event byte before the command check, so it changes even
		// when parseFrom returns false.
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_ERR == (isBigEndian() ? b[1] : b[0]))) {
			return false;
		}
		// The byte is signed, so 0xFF gives an error code of -1.
		errorCode = bytes[1];
		return true;
	}
	
	@Override
	public void clear() {
		errorCode = 0;
	}
}
