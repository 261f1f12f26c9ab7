/*
 * Activation-key body whose toData sends command byte 0x14 followed by the encrypted CRC of the
 * state, random data and a packed date. parseFrom only reads back the state. An Encryptable must
 * be set before toData is called.
 */
package com.dorratec.protocol.message.bl.active;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;

public class SetActiveKeyBody extends BlBody {
	private ActiveState state = ActiveState.INACTIVATED;
	private Encryptable encryptable;
	
	/**
	 * Eleven zero bytes until setRandomData or clear replaces them.
	 */
	private byte[] randomData = new byte[11];
	private int year;
	private int day;
	
	@Override
	public byte[] toData() {
		byte commad = 0x14;
		
		// Year mod 2000 goes above bit 9 and day fills the low nine bits, so day must stay within
		// 0..511; for example, year 2024 and day 100 give 24<<9|100 = 12388.
		int time = (year%2000)<<9|day;
		byte[] timeData = Bits.toBytes(time, 2, isBigEndian());
		
		// With the default random data this is 1 + 11 + 2 = 14 bytes.
		byte[] plainData = Arrays.concat(new byte[]{(byte) state.code}, randomData, timeData);
		// Only this CRC, after encryption, is sent; the plain bytes themselves are not part of the
		// output.
		byte[] crc = CRC16.crc(plainData, isBigEndian());
		
		crc=encryptable.encrypt(crc);
		
		return Arrays.concat(new byte[]{commad}, crc);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		// Needs at least two bytes: the 0x14 command byte and then the state code; null or shorter
		// input throws.
		if(data[0]!=0x14){
			return false;
		}
		
		this.state = ActiveState.from(data[1]);
		return true;
	}

	@Override
	public void clear() {
		randomData=new byte[11];
		this.year=0;
		this.day=0;
		this.state = ActiveState.INACTIVATED;
	}

	public void setEncryptable(Encryptable encryption) {
		this.encryptable=encryption;
	}

	public ActiveState getState() {
		return state;
	}

	public void setState(ActiveState state) {
		this.state=state;
	}

	public void setYear(int year) {
		this.year=year;
	}

	public void setDay(int day) {
		this.day=day;
	}

	public void setRandomData(byte[] randomData) {
		this.randomData=randomData;
	}
}
