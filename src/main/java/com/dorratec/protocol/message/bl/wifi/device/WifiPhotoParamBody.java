/*
 * Requests one photo parameter by number with sub-command 0x02, and decodes the reply, where the
 * number is one byte and the value is two bytes.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Bits;

public class WifiPhotoParamBody extends WifiBody{
	private static final int WIFI_CMD_PHOTO = 0x0B;
	private static final int WIFI_CMD_PHOTO_PARAM = 0x02;
	
	private int number;
	private int value;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public byte[] toData() {
		// The request carries only the number; value is filled in from the reply.
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_PHOTO, device, isBigEndian()), WIFI_CMD_PHOTO_PARAM, (byte) number};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_PHOTO == (isBigEndian() ? b[1] : b[0])) || bytes[1] != WIFI_CMD_PHOTO_PARAM) {
			return false;
		}
		// The byte is signed, so numbers 0x80 and above read back as negative.
		number = bytes[2];
		// Bytes 3 and 4 are combined by Bits.toInt in the body's byte order, so the reply must be
		// at least five bytes long.
		value = Bits.toInt(bytes[3], bytes[4], isBigEndian());
		
		return true;
	}
	
	@Override
	public void clear() {
		number = 0;
		value = 0;
	}
	
}
