/*
 * Parses a reply tagged 0x10 into a flag byte and a packed enabled/level byte, and builds a
 * request of 0x10 followed by the mode byte. verify fills the public fields, which the getters and
 * getEntity then read, and clear resets them. toEntity splits the flag byte into eight ErrorStatus
 * booleans, bit 7 first.
 */
package app.protocol.message;

import com.dorratec.protocol.core.entities.ErrorStatus;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

public class BitFlagsMessage extends IndexedMessage {

    public int mode;
    public int flags;
    public int level;
    public boolean enabled;

    public BitFlagsMessage() {
        super(0);
    }

    @Override
    public boolean verify(byte[] data) {
        // Needs the tag plus at least one byte, so rest always holds the flag byte. The second
        // byte is optional, and without it level and enabled keep their earlier values.
        if (data.length > 1 && data[0] == 0x10) {
            byte[] rest = Arrays.sub(data, 1);
            if (rest.length >= 1) {
                flags = rest[0];
            }
            if (rest.length >= 2) {
                // high bit is the enabled flag, the low 7 bits the level
                byte timeout = rest[1];
                // Example: 0x85 gives enabled true, and level 5 (shifted left and masked to 0x0A,
                // then shifted right).
                enabled = (timeout & 0xF0) >>> 7 == 1;
                level = (timeout << 1 & 0xFF) >> 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public byte[] getBytes() {
        return Arrays.concat(new byte[]{0x10}, new byte[][]{{(byte) mode}});
    }

    @Override
    public void clear() {
        mode = 0;
        flags = 0;
        level = 0;
        enabled = false;
    }

    public int getLevel() {
        return level;
    }

    public ErrorStatus getEntity() {
        return toEntity(flags);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final ErrorStatus toEntity(int flags) {
        ErrorStatus status = new ErrorStatus(flags);
        status.axisLock = Bits.checkBit(flags, 7);
        status.overheat = Bits.checkBit(flags, 6);
        status.lowPos = Bits.checkBit(flags, 5);
        status.noLoad = Bits.checkBit(flags, 4);
        status.bit3 = Bits.checkBit(flags, 3);
        status.bit2 = Bits.checkBit(flags, 2);
        status.bit1 = Bits.checkBit(flags, 1);
        status.bit0 = Bits.checkBit(flags, 0);
        return status;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BitFlagsMessage(int i) {
        super(0);
    }
}
