/*
 * Holds one integer parameter as a two-byte body, written and read in the byte order set by
 * setBigEndian, big-endian by default.
 */
package com.dorratec.protocol.message.star;

import com.dorratec.protocol.message.Body;
import com.dorratec.protocol.utils.Bits;

public class StarBody implements Body {

    private int param;

    private boolean bigEndian = true;

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    @Override
    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    @Override
    public boolean isBigEndian() {
        return bigEndian;
    }

    @Override
    public byte[] toData() {
        return Bits.toBytes(param, 2, bigEndian);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Reads only the first two bytes; an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        param = Bits.toInt(data[0], data[1], bigEndian);
        return true;
    }

    @Override
    public void clear() {
        param = 0;
        // Restores the same default as the field initializer.
        bigEndian = true;
    }
}
