/*
 * Six-byte frame header that packs and unpacks a direction code, body length, a command/address
 * byte and a status byte. The byte order, big-endian when the flag is set, applies to the code,
 * the length and the packed byte. toData writes the current fields, and parseFrom fills them from
 * the first six bytes of received data.
 */
package com.dorratec.protocol.message.bl;

import com.dorratec.protocol.message.Head;
import com.dorratec.protocol.utils.Bits;

public class BlHead implements Head{
	public static final int CODE_SEND = 0x3C24;
	public static final int CODE_RECV = 0x3E24;
	
	private int code = CODE_SEND;
	private byte command = Constants.BL_CMD_EVENT;
	private byte address = 1;
	private int bodyLength;
	private int status;
	
	private int headLength;
	private int bodyOffset;
	private boolean bigEndian = false;
	
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public byte getCommand() {
		return command;
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public byte getAddress() {
		return address;
	}

	public void setAddress(byte address) {
		this.address = address;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setBigEndian(boolean endian){
		this.bigEndian=endian;
	}
	
	public boolean isBigEndian() {
		return bigEndian;
	}

	@Override
	public void setBodyLength(int len) {
		this.bodyLength = len;
	}

	@Override
	public int getBodyLength() {
		return this.bodyLength;
	}

	@Override
	public void clear() {
		code = CODE_SEND;
		bodyLength=0;
		status = 0;
	}

	@Override
	public byte[] toData() {
		byte[] codeData =  Bits.toBytes(code, 2, bigEndian);
		byte[] lenData =  Bits.toBytes(bodyLength, 2, bigEndian);
		// Layout: bytes 0-1 code, bytes 2-3 body length, byte 4 command and address packed by
		// Bits.toByte, byte 5 the low eight bits of status.
		return new byte[]{
				codeData[0], codeData[1], lenData[0], lenData[1],
				Bits.toByte(command, address,true, bigEndian), (byte)status
		};
	}

	@Override
	public boolean parseFrom(byte[] data) {
		// The header is fixed at six bytes, so shorter input is rejected without changing any
		// field.
		if(data==null || data.length<6){
			return false;
		}
		
		this.code = Bits.toInt(data[0], data[1], bigEndian);
		// The stored length is the two-byte field minus two; for example, a field of 10 gives
		// bodyLength 8.
		this.bodyLength=Bits.toShort(data[2], data[3], bigEndian)-1-1;
		// Splits the packed byte back into command and address, the inverse of the Bits.toByte
		// call in toData.
		byte[] byteArray = Bits.toBytes(data[4], bigEndian);
		this.command = byteArray[0];
		this.address = byteArray[1];
		this.status=data[5];
		
		headLength=6;
		bodyOffset=headLength;
		return true;
	}

	@Override
	public int getHeadLength() {
		return this.headLength;
	}

	@Override
	public void setHeadLength(int len) {
		this.headLength=len;
	}
}
