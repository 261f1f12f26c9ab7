/*
 * Builds and reads the body for the clean command (0x06). The outgoing form is one event byte
 * carrying command and device, followed by the SSID in UTF-8. Parsing decodes only that event
 * byte.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Arrays;

import java.nio.charset.Charset;

public class WifiDevCleanBody extends WifiBody {
	private final int WIFI_CMD_DEV_CLEAN = 0x06;
	
	private String ssid;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	@Override
	public byte[] toData() {
		// The SSID bytes follow the event byte with no length prefix, and a null ssid makes
		// getBytes throw.
		return Arrays.concat(
				new byte[]{WifiUtil.toEvent(WIFI_CMD_DEV_CLEAN, device, isBigEndian())}, 
				new byte[][]{ssid.getBytes(Charset.forName("utf-8"))}
				);
	}
	
	@Override
	public boolean parseFrom(byte[] bytes) {
		byte[] b = WifiUtil.toEventData(bytes[0], isBigEndian());
		device = WifiDevice.toDevice(isBigEndian() ? b[0] : b[1]);
		return WIFI_CMD_DEV_CLEAN == (isBigEndian() ? b[1] : b[0]);
	}
	
	@Override
	public void clear() {
		ssid = null;
	}

}
