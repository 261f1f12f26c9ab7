/*
 * Builds and parses a 3-byte wifi body. The first byte is an event from WifiUtil that combines
 * command 11 with the device, the second is sub-command 6, and the third merges a get/set flag
 * with the brand code through Bits.toByte. parseFrom recovers the device from the event, checks
 * both commands and then reads the brand from byte 2.
 */
package com.dorratec.protocol.message.bl.wifi.device;

import com.dorratec.protocol.message.bl.wifi.WifiBody;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.util.WifiUtil;
import com.dorratec.protocol.utils.Bits;

public class WifiCameraBrandBody extends WifiBody {

	private static final int FLAG_GET = 0;
	/**
	 * FLAG_SET is 1 << 7, which is 128; FLAG_GET is 0.
	 */
	private static final int FLAG_SET = 1 << 7;

	public static final int WIFI_CMD_GET_SET_CAMERA_INFO = 6; // 相机信息
	public static final int WIFI_CMD_PHOTO = 11;

	private CameraBrand cameraBrand;
	private boolean getter;

	public WifiCameraBrandBody() {
		// Starts as a set request for the ERROR brand, because clear sets getter to false and the
		// brand to ERROR.
		this.clear();
	}

	@Override
	public byte[] toData() {
		byte event = WifiUtil.toEvent(WIFI_CMD_PHOTO, this.device, this.isBigEndian());
		// When getter is false, FLAG_SET goes into the third byte; when it is true, FLAG_GET does.
		return new byte[]{event, (byte) WIFI_CMD_GET_SET_CAMERA_INFO, Bits.toByte((byte) (this.getter ? FLAG_GET : FLAG_SET), (byte) CameraBrand.to(this.cameraBrand), this.isBigEndian())};
	}

	@Override
	public boolean parseFrom(byte[] data) {
		// The event splits into two parts whose order depends on byte order: big-endian puts the
		// device first and the command second, and little-endian swaps them. The device is stored
		// even when the checks fail.
		byte[] event = WifiUtil.toEventData(data[0], this.isBigEndian());
		this.device = WifiDevice.toDevice(this.isBigEndian() ? event[0] : event[1]);
		boolean succeedEvent = (WIFI_CMD_PHOTO == (this.isBigEndian() ? event[1] : event[0]));
		boolean succeedType = data[1] == WIFI_CMD_GET_SET_CAMERA_INFO;
		if (succeedEvent && succeedType) {
			this.cameraBrand = CameraBrand.from(data[2]);
			return true;
		}
		return false;
	}


	@Override
	public void clear() {
		this.getter = false;
		this.cameraBrand = CameraBrand.ERROR;
	}

	public CameraBrand getCameraBrand() {
		return this.cameraBrand;
	}

	public void setCameraBrand(CameraBrand cameraBrand) {
		this.cameraBrand = cameraBrand;
	}

	public void setGetter(boolean getter) {
		this.getter = getter;
	}
}
