/*
 * Builds and reads a 9-byte body tagged 1 that carries a destination point. Pitch, roll and yaw
 * travel as signed 16-bit hundredths: protocol scales them out and semantic scales them back to
 * floats. The duration travels in units of ten, and all four values use the body's byte order.
 */
package com.dorratec.protocol.message.bl.store;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Axis;
import com.dorratec.protocol.utils.Bits;

public class BlStoryPositionBody extends BlBody {

	private Axis destPoint = new Axis(0, 0, 0);

	@Override
	public byte[] toData() {
		// Angles are scaled by 100 and truncated, e.g. 45.5 becomes 4550 and parses back to 45.5.
		// Values beyond about ±327.67 no longer fit in a short and wrap.
		short pitch = protocol(this.destPoint.pitch);
		short roll = protocol(this.destPoint.roll);
		short yaw = protocol(this.destPoint.yaw);
		short duration = (short) (this.destPoint.duration / 10);
		return Arrays.concat(
				new byte[]{1},
				Bits.toBytes(pitch, this.isBigEndian()),
				Bits.toBytes(roll, this.isBigEndian()),
				Bits.toBytes(yaw, this.isBigEndian()),
				Bits.toBytes(duration, this.isBigEndian())
		);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		short roll = 0;
		short pitch = 0;
		short yaw = 0;
		try {
			// A short or wrongly tagged buffer leaves a zeroed point and returns false, so a
			// caller never sees the previous destination after a failed parse.
			if (data.length < 9 || data[0] != 1) {
				this.destPoint = new Axis(semantic((short) 0), semantic((short) 0), semantic((short) 0));
				this.destPoint.duration = 0;
				return false;
			}
			// Byte offsets are fixed per field: pitch is at 1–2, roll at 3–4, yaw at 5–6 and
			// duration at 7–8. The order in which they are read does not change the result.
			roll = Bits.toShort(data[3], data[4], this.isBigEndian());
			pitch = Bits.toShort(data[1], data[2], this.isBigEndian());
			yaw = Bits.toShort(data[5], data[6], this.isBigEndian());
			short duration = Bits.toShort(data[7], data[8], this.isBigEndian());
			this.destPoint = new Axis(semantic(pitch), semantic(roll), semantic(yaw));
			this.destPoint.duration = duration * 10;
			return true;
		} catch (Throwable e) {
			// keep the values read so far, without a duration
			this.destPoint = new Axis(semantic(pitch), semantic(roll), semantic(yaw));
			this.destPoint.duration = 0;
			throw e;
		}
	}

	@Override
	public void clear() {
		this.destPoint = new Axis(0, 0, 0);
	}

	public Axis getDestPoint() {
		return this.destPoint;
	}

	public void setDestPoint(Axis destPoint) {
		this.destPoint = destPoint;
	}

	/**
	 * Converts a float to the wire unit of hundredths, dropping any fraction left after scaling.
	 */
	private short protocol(float degree) {
		return (short) (degree * 100);
	}

	/**
	 * Reverses protocol, e.g. 1234 becomes 12.34.
	 */
	private float semantic(short mRads) {
		return (mRads * 1.0f) / 100;
	}
}
