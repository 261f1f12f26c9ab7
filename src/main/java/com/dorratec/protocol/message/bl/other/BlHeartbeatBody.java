/*
 * Heartbeat body: toData sends tag 16 followed by the flag byte. parseFrom takes data starting
 * with tag 16, then an error-state byte and a battery byte. getErrorState splits the error byte
 * into one flag per bit, and the battery byte holds a charging bit and a 7-bit level.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

/**
 * 心跳 Body 部分
 */
public class BlHeartbeatBody extends OtherBody {

	private int flag;
	private int errorState;
	private int battery;
	private boolean isCharging;

	@Override
	public byte[] toData() {
		return Arrays.concat(
				new byte[]{16},
				new byte[]{(byte) this.flag});
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length > 1 && data[0] == 16) {
			data = Arrays.sub(data, 1);
			// errorState keeps the signed byte value, so 0x80 is stored as -128; bits 0 to 7 still
			// match the wire byte.
			if (data.length >= 1)
				this.errorState = data[0];
			if (data.length >= 2) {
				// 最高位为充电标志，低 7 位为电量
				this.isCharging = ((data[1] & 0xF0) >>> 7) == 1;
				// Shifting left then masking drops bit 7, and the right shift brings back the low
				// 7 bits: 0x85 gives charging true and battery 5.
				this.battery = ((data[1] << 1) & 0xFF) >> 1;
			}
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.flag = 0;
		this.errorState = 0;
		this.battery = 0;
		this.isCharging = false;
	}

	/**
	 * 设置心跳包标志符
	 *
	 * @param flag flag
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * 电池电量获取
	 */
	public int getBattery() {
		return this.battery;
	}

	public boolean isCharging() {
		return isCharging;
	}

	/**
	 * 错误状态类获取
	 */
	public ErrorStatus getErrorState() {
		return parseErrorStatus(errorState);
	}

	private ErrorStatus parseErrorStatus(int errorState) {
		ErrorStatus errorStatus = new ErrorStatus(errorState);
		errorStatus.axisLock = Bits.checkBit(errorState, 7);
		errorStatus.overheat = Bits.checkBit(errorState, 6);
		errorStatus.lowPos = Bits.checkBit(errorState, 5);
		errorStatus.noLoad = Bits.checkBit(errorState, 4);
		errorStatus.bit3 = Bits.checkBit(errorState, 3);
		errorStatus.bit2 = Bits.checkBit(errorState, 2);
		errorStatus.bit1 = Bits.checkBit(errorState, 1);
		errorStatus.bit0 = Bits.checkBit(errorState, 0);
		return errorStatus;
	}
}
