/*
 * Builds and reads a 9-byte body tagged 2 that carries pitch, roll, yaw and a duration. Each of
 * the four values travels as a signed 16-bit number in the body's byte order. The duration travels
 * in units of ten. toData encodes the stored Axis, and parseFrom replaces it with a new one.
 */
package com.dorratec.protocol.message.bl.store;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Axis;
import com.dorratec.protocol.utils.Bits;

public class BlStoryCtrlSpeedBody extends BlBody {

	private Axis speed = new Axis(0, 0, 0);

	@Override
	public byte[] toData() {
		// Each angle is narrowed to 16 bits, so values outside the short range wrap instead of
		// failing.
		short pitch = (short) this.speed.pitch;
		short roll = (short) this.speed.roll;
		short yaw = (short) this.speed.yaw;
		// The duration is sent in tens, e.g. 1230 is sent as 123 and read back as 1230.
		short duration = (short) (this.speed.duration / 10);
		return Arrays.concat(
				new byte[]{2},
				Bits.toBytes(pitch, this.isBigEndian()),
				Bits.toBytes(roll, this.isBigEndian()),
				Bits.toBytes(yaw, this.isBigEndian()),
				Bits.toBytes(duration, this.isBigEndian())
		);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		short pitch = 0;
		short roll = 0;
		short yaw = 0;
		try {
			// The length is checked before bytes 1 to 8 are indexed, and tag 2 keeps this body
			// apart from the position body's tag 1. On a mismatch the axis is reset to zeros and
			// the method returns false.
			if (data.length < 9 || data[0] != 2) {
				this.speed = new Axis(0, 0, 0);
				this.speed.duration = 0;
				return false;
			}
			pitch = Bits.toShort(data[1], data[2], this.isBigEndian());
			roll = Bits.toShort(data[3], data[4], this.isBigEndian());
			yaw = Bits.toShort(data[5], data[6], this.isBigEndian());
			short duration = Bits.toShort(data[7], data[8], this.isBigEndian());
			this.speed = new Axis(pitch, roll, yaw);
			this.speed.duration = duration * 10;
			return true;
		} catch (Throwable e) {
			// keep the values read so far, without a duration
			this.speed = new Axis(pitch, roll, yaw);
			this.speed.duration = 0;
			throw e;
		}
	}

	@Override
	public void clear() {
		this.speed = new Axis(0, 0, 0);
	}

	public Axis getSpeed() {
		return this.speed;
	}

	public void setSpeed(Axis speed) {
		this.speed = speed;
	}
}
