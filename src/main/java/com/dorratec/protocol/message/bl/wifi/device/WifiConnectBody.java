/*
 * Builds a wifi connect body made of an event byte for command 5 and the device, followed by the
 * SSID and the password, each as UTF-8 bytes ending in a zero byte. parseFrom only recovers the
 * device and checks the command; it does not read the SSID or the password back.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;

import java.nio.charset.Charset;

public class WifiConnectBody extends WifiBody {

	private final int WIFI_CMD_CONNECT = 5;

	private String ssid;

	private String password;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public byte[] toData() {
		byte event = WifiUtil.toEvent(WIFI_CMD_CONNECT, this.device, this.isBigEndian());
		Charset utf8 = Charset.forName("utf-8");
		byte[] nullByte = new byte[]{0};
		// Both strings must be non-null here, and clear sets them to null, so set both after a
		// clear. Multibyte characters take several bytes, e.g. "é" takes 2.
		return Arrays.concat(new byte[]{event}, this.ssid.getBytes(utf8), nullByte, this.password.getBytes(utf8), nullByte);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		byte[] event = WifiUtil.toEventData(data[0], this.isBigEndian());
		// The device is assigned before the command check, so it changes even when the method
		// returns false.
		this.device = WifiDevice.toDevice(this.isBigEndian() ? event[0] : event[1]);
		return WIFI_CMD_CONNECT == (this.isBigEndian() ? event[1] : event[0]);
	}

	@Override
	public void clear() {
		this.ssid = null;
		this.password = null;
	}
}
