/*
 * Reads photo notices with photo command 0x0B and sub-command 0x04, which carry a parameter number
 * and a value, each two bytes wide. toData returns null, so this body is only decoded.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Bits;

public class WifiPhotoNoticeBody extends WifiBody {
	public static final int WIFI_CMD_PHOTO = 0x0B;
	public static final int WIFI_CMD_PHOTO_NOTICE = 0x04;	
	
	private WifiDevice wifiDevice;
	private int paramNumber;
	private int paramValue;

	public int getParamNumber() {
		return paramNumber;
	}

	public int getParamValue() {
		return paramValue;
	}

	@Override
	public byte[] toData() {
		return null;
	}
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if ((!(WIFI_CMD_PHOTO == (isBigEndian() ? b[1] : b[0]))) || 
				bytes[1] != WIFI_CMD_PHOTO_NOTICE) {
			return false;
		}
		// Bytes 2-3 and 4-5 are each joined by Bits.toInt using the body's byte order, so the
		// reply needs at least six bytes.
		paramNumber = Bits.toInt(bytes[2], bytes[3], isBigEndian());
		paramValue = Bits.toInt(bytes[4], bytes[5], isBigEndian());;
		return true;
	}
	
	@Override
	public void clear() {
		wifiDevice = null;
		paramNumber = 0;
		paramValue = 0;
	}
}
