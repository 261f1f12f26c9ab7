/*
 * Decodes the sync-info data into device, page, version and serial fields and hands them out as a
 * new InfoData on each call. toData sends no bytes, so the command itself is carried by the head.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;
import app.protocol.message.InfoData;
import com.dorratec.protocol.utils.Bits;

/**
 * 1同步信息 Body 部分
 */
public class BlSyncBody extends BlBody {
	private int deviceId;
	private short pageSize;
	private short pageNums;
	private short blVersion;
	private short mechanic;
	private short hwVersion;
	private short fwVersion;
	private int sn;

	@Override
	public byte[] toData() {
		return new byte[0];
	}

	@Override
	public boolean parseFrom(byte[] data) {
		// Layout in the body's byte order: bytes 0–3 are the device id, then six two-byte signed
		// values at offsets 4, 6, 8, 10, 12 and 14, then bytes 16–19 are the serial number.
		// Shorter input is rejected and leaves the fields unchanged.
		if (data.length >= 20) {
			this.deviceId = Bits.toInt(data[0], data[1], data[2], data[3], isBigEndian());
			this.pageSize = Bits.toShort(data[4], data[5], isBigEndian());
			this.pageNums = Bits.toShort(data[6], data[7], isBigEndian());
			this.blVersion = Bits.toShort(data[8], data[9], isBigEndian());
			this.mechanic = Bits.toShort(data[10], data[11], isBigEndian());
			this.hwVersion = Bits.toShort(data[12], data[13], isBigEndian());
			this.fwVersion = Bits.toShort(data[14], data[15], isBigEndian());
			this.sn = Bits.toInt(data[16], data[17], data[18], data[19], isBigEndian());
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.deviceId = 0;
		this.pageSize = 0;
		this.pageNums = 0;
		this.blVersion = 0;
		this.mechanic = 0;
		this.hwVersion = 0;
		this.fwVersion = 0;
		this.sn = 0;
	}

	/**
	 * 同步参数获取
	 */
	public InfoData getSyncParams() {
		return new InfoData(deviceId, pageSize, pageNums,
				blVersion, mechanic, hwVersion, fwVersion, sn);
	}
}
