/*
 * Encodes and decodes a 9-byte message made of tag 0x02 and four 16-bit fields, held as an Axis
 * with whole-unit angles. verify parses into axis and getBytes writes it back, both using the
 * inherited byteOrder for every field. Duration is kept as ten times its wire value.
 */
package device.axis;

import com.dorratec.protocol.utils.Axis;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import app.protocol.CheckableBase;

public class AxisMessage extends CheckableBase {
    public Axis axis = new Axis(0f, 0f, 0f);

    // 格式：0x02、俯仰、横滚、航向、时长，各两字节
    @Override
    public boolean verify(byte[] data) {
        // Zero defaults mean a rejected buffer still leaves axis at zero angles and zero duration.
        short pitch = 0, roll = 0, yaw = 0, duration = 0;
        try {
            if (data.length >= 9 && data[0] == 0x2) {
                pitch = Bits.toShort(data[1], data[2], byteOrder);
                roll = Bits.toShort(data[3], data[4], byteOrder);
                yaw = Bits.toShort(data[5], data[6], byteOrder);
                duration = Bits.toShort(data[7], data[8], byteOrder);
                return true;
            }
            return false;
        } finally {
            axis = new Axis(pitch, roll, yaw);
            // A wire duration of 5 becomes 50 here, and getBytes divides by 10, so a duration such
            // as 55 goes back out as 5.
            axis.duration = duration * 10;
        }
    }

    @Override
    public byte[] getBytes() {
        // The cast drops fractions, so an angle of 12.7 is sent as 12.
        short pitch = (short) axis.pitch;
        short roll = (short) axis.roll;
        short yaw = (short) axis.yaw;
        short duration = (short) (axis.duration / 10);

        return Arrays.concat(
                new byte[]{0x2},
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

    public void setAxis(Axis axis) {
        this.axis = axis;
    }
}
