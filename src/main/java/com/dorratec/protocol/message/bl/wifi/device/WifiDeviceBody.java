/*
 * Encodes a device request as the event byte plus a one-byte number, and decodes a reply that adds
 * the SSID after the number.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;

import java.nio.charset.Charset;

public class WifiDeviceBody extends WifiBody {
	private final int WIFI_CMD_DEVICE = 0x07;
	
	private int number;
	private String ssid;
	
	public int getNumber() {
		return number;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	@Override
	public byte[] toData() {
		// The cast keeps the low eight bits, so 300 is sent as 44.
		return new byte[]{WifiUtil.toEvent(WIFI_CMD_DEVICE, device, isBigEndian()), (byte) number};
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		if (!(WIFI_CMD_DEVICE == (isBigEndian() ? b[1] : b[0]))) {
			return false;
		}
		// Java bytes are signed, so 0xC8 here gives -56.
		number = bytes[1];
		// Decodes from index 2 with length bytes.length-3, so the final byte is not part of the
		// SSID; for a 10-byte array that is indices 2 to 8.
		ssid = new String(bytes, 2, bytes.length-3, Charset.forName("utf-8"));
		return true;
	}
	
	@Override
	public void clear() {
		number = 0;
		ssid = null;
	}
}
