/*
 * Uses the same 9-byte layout as AxisMessage but is tagged 0x01 and scales angles by 100, so two
 * decimal places fit in the 16-bit fields. verify decodes into axis and getBytes encodes from it.
 * Both go through encodeAngle and decodeAngle and use the inherited byteOrder.
 */
package device.axis;

import com.dorratec.protocol.utils.Axis;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import app.protocol.CheckableBase;

public class ScaledAxisMessage extends CheckableBase {
    public Axis axis = new Axis(0f, 0f, 0f);

    // 角度以百分之一度传输，时长以 10 为单位
    @Override
    public boolean verify(byte[] data) {
        // Zero defaults mean a failed verify resets axis to zero through the finally block,
        // replacing any earlier value.
        short pitch = 0, roll = 0, yaw = 0, duration = 0;
        try {
            if (data.length >= 9 && data[0] == 0x01) {
                pitch = Bits.toShort(data[1], data[2], byteOrder);
                roll = Bits.toShort(data[3], data[4], byteOrder);
                yaw = Bits.toShort(data[5], data[6], byteOrder);
                duration = Bits.toShort(data[7], data[8], byteOrder);
                return true;
            }
            return false;
        } finally {
            axis = new Axis(decodeAngle(pitch), decodeAngle(roll), decodeAngle(yaw));
            axis.duration = duration * 10;
        }
    }

    @Override
    public byte[] getBytes() {
        short pitch = encodeAngle(axis.pitch);
        short roll = encodeAngle(axis.roll);
        short yaw = encodeAngle(axis.yaw);
        // Dividing by 10 undoes the ×10 applied in verify; for example, 250 is sent as 25.
        short duration = (short) (axis.duration / 10);

        return Arrays.concat(
                new byte[]{0x1},
                new byte[][]{
                        Bits.toBytes(pitch, byteOrder),
                        Bits.toBytes(roll, byteOrder),
                        Bits.toBytes(yaw, byteOrder),
                        Bits.toBytes(duration, byteOrder)
                }
        );
    }

    @Override
    public void clear() {
        axis = new Axis(0f, 0f, 0f);
    }

    public Axis getAxis() {
        return axis;
    }

    public final short encodeAngle(float angle) {
        // Multiplies, then truncates: 12.345 gives 1234. Angles beyond about ±327.67 exceed the
        // short range when cast.
        return (short) (angle * 100);
    }

    public final float decodeAngle(short angle) {
        // Multiplying by 1f forces float division, so 1234 gives 12.34 rather than 12.
        return angle * 1f / 100;
    }

    public void setAxis(Axis axis) {
        this.axis = axis;
    }
}
