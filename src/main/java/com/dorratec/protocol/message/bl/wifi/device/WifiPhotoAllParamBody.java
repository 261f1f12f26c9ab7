/*
 * Asks for the full set of photo parameters with a request of the photo event byte, sub-command
 * 0x05 and a zero byte. A reply is accepted only when the event command is 0x0B and the second
 * byte is 0x05.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

public class WifiPhotoAllParamBody extends WifiBody {
	private static final int WIFI_CMD_PHOTO = 0x0B;
	private static final int WIFI_CMD_GET_PARAM_LARGE = 0x05;
	
	private PhotoParams photoParams;

	
	@Override
	public byte[] toData() {
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_PHOTO, device, isBigEndian()), WIFI_CMD_GET_PARAM_LARGE, 0};
	}
	
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_PHOTO == (isBigEndian() ? b[1] : b[0])) || bytes[1] != WIFI_CMD_GET_PARAM_LARGE) {
			return false;
		}
		// The whole array, event and sub-command bytes included, goes to PhotoParams together with
		// the byte order.
		this.photoParams = new PhotoParams(bytes, isBigEndian());
		return true;
	}
	
	@Override
	public void clear() {
		photoParams = null;
	}
	
	public PhotoParams getPhotoParams() {
		return photoParams;
	}
}
