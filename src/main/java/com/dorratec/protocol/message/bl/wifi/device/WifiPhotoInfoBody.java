/*
 * Queries one photo information item. The request names the item by its PhotoInfoNumber after
 * sub-command 0x01. The reply carries the same item number followed by its value as UTF-8 text.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

import java.nio.charset.Charset;

public class WifiPhotoInfoBody extends WifiBody {

	public static final int WIFI_CMD_PHOTO = 0x0B;
	public static final int WIFI_CMD_PHOTO_INFO = 0x01;	
	
	private PhotoInfoNumber number;
	private String value;
	
	public void setNumber(PhotoInfoNumber number) {
		this.number = number;
	}
	
	public String getValue() {
		return value;
	}
	
	@Override
	public byte[] toData() {
		// number must be set before encoding, otherwise getNumber is called on null.
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_PHOTO, device, isBigEndian()), WIFI_CMD_PHOTO_INFO, (byte) number.getNumber()};
	}
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if ((!(WIFI_CMD_PHOTO == (isBigEndian() ? b[1] : b[0]))) || 
				bytes[1] != WIFI_CMD_PHOTO_INFO) {
			return false;
		}
		number = PhotoInfoNumber.from(bytes[2]);
		// Everything from index 3 onward is the text, so a 3-byte reply gives an empty string.
		value = new String(bytes, 3, bytes.length-3, Charset.forName("utf-8"));
		return true;
	}
	
	@Override
	public void clear() {
		number = null;
		value = null;
	}

}
