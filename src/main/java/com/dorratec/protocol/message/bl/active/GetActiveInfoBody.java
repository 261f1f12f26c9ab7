/*
 * Builds the one-byte activation query and parses its encrypted reply into state, random bytes,
 * date and checksum. A Decryptable must be set first. parseFrom strips the command byte, decrypts
 * the rest and fills the fields only when at least 16 plain bytes come back. clear resets the
 * parsed fields but keeps the Decryptable, so one body can be reused.
 */
package com.dorratec.protocol.message.bl.active;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

/**
 * 查询激活信息：请求 [0x13]；回复 [0x13][密文]，解密后为
 * [状态][11字节随机数][时间 u16: (年%2000)<<9|日][CRC16]，同 {@link SetActiveKeyBody} 的明文。
 */
public class GetActiveInfoBody extends BlBody {
	private static final byte COMMAND = 0x13;

	private Decryptable decryptable;
	private ActiveState state = ActiveState.INACTIVATED;
	private byte[] randomData = new byte[11];
	private int year;
	private int day;
	private int crc;

	@Override
	public byte[] toData() {
		return new byte[]{COMMAND};
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length < 2 || data[0] != COMMAND) {
			return false;
		}
		// setDecryptable must be called before parsing.
		byte[] plainData = decryptable.decrypt(Arrays.sub(data, 1));
		// Indexes up to 15 are read below, so a shorter plain text is rejected with the fields
		// untouched.
		if (plainData.length < 16) {
			return false;
		}
		this.state = ActiveState.from(plainData[0]);
		this.randomData = Arrays.sub(plainData, 1, 11);
		int time = Bits.toInt(plainData[12], plainData[13], isBigEndian());
		// Bits from 9 upward count years after 2000 and the low 9 bits are the day: time 0x0405
		// gives 2000 + 2 and day 5.
		this.year = 2000 + (time >>> 9);
		this.day = time & 0x1FF;
		this.crc = Bits.toInt(plainData[14], plainData[15], isBigEndian());
		return true;
	}

	@Override
	public void clear() {
		this.state = ActiveState.INACTIVATED;
		this.randomData = new byte[11];
		this.year = 0;
		this.day = 0;
		this.crc = 0;
	}

	public void setDecryptable(Decryptable decryptable) {
		this.decryptable = decryptable;
	}

	public ActiveState getState() {
		return state;
	}

	public byte[] getRandomData() {
		return randomData;
	}

	public int getYear() {
		return year;
	}

	public int getDay() {
		return day;
	}

	public int getCrc() {
		return crc;
	}
}
